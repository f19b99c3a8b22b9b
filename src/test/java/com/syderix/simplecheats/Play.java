package com.syderix.simplecheats;

import host.ExampleHost;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

/** Plays commands through the example host, as a player would type them. */
public final class Play {
    /**
     * This opens the inventory and clicks the gear, leaving the cheat panel open.
     */
    public static final String OPEN = "inventory\nclick Open the cheat panel\n";
    /**
     * State is static, so only one world runs at a time, and more needs an earlier run.
     */
    private static ByteArrayOutputStream bytes;
    private static ExampleHost host;

    private Play() {
    }

    /** Starts a world for the player "Dev" at the given permission level and returns what the host printed. */
    public static String run(Path gameDir, int level, String commands) {
        // A fresh buffer per run keeps an earlier test's output out of the result.
        bytes = new ByteArrayOutputStream();
        host = ExampleHost.start("Dev", level, gameDir, new PrintStream(bytes, true, StandardCharsets.UTF_8));
        return more(commands);
    }

    /** Runs more commands in the world already started and returns what they printed. */
    public static String more(String commands) {
        // This marks where this batch's output starts; only bytes written after it are returned.
        int from = bytes.size();
        try {
            host.run(new BufferedReader(new StringReader(commands)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        byte[] all = bytes.toByteArray();
        return new String(Arrays.copyOfRange(all, from, all.length), StandardCharsets.UTF_8);
    }

    public static ServerPlayer player() {
        // The player is reached through the client instance, so run must have started the host
        // first.
        return Minecraft.m_91087_().f_91074_.server();
    }
}
