// Stand-in for Forge's PacketDistributor: whether a target reaches the host's one client.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class PacketDistributor<T> {
    public static final PacketDistributor<ResourceKey<Level>> DIMENSION = new PacketDistributor<>(dimension -> {
        // Only the host's one client is checked; Forge sends to every player in the dimension.
        Minecraft mc = Minecraft.m_91087_();
        return mc.f_91073_ != null && mc.f_91073_.m_46472_().equals(dimension.get());
    });
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(none -> true);

    private final Predicate<Supplier<T>> reachesClient;

    private PacketDistributor(Predicate<Supplier<T>> reachesClient) {
        this.reachesClient = reachesClient;
    }

    public PacketTarget with(Supplier<T> argument) {
        return new PacketTarget(reachesClient.test(argument));
    }

    public PacketTarget noArg() {
        return with(() -> null);
    }

    public static class PacketTarget {
        private final boolean reachesClient;

        PacketTarget(boolean reachesClient) {
            this.reachesClient = reachesClient;
        }

        public boolean reachesClient() {
            return reachesClient;
        }
    }
}
