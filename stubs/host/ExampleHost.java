// The example host: does FML's part in loading the mod, runs one integrated game on the stand-in, and reads a player's commands from standard input.
package host;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ExampleHost {
    /** Packages of the stand-in itself, which the mod scan passes over. */
    private static final List<String> HOST_PACKAGES = List.of("net/", "com/mojang/", "org/", "host/");
    private static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERER_PROVIDERS = new HashMap<>();
    private static final List<String> SCREEN_COMMANDS = List.of("click", "drag", "scroll", "type", "escape", "backspace", "close");
    private static boolean modLoaded;

    private final Minecraft mc = Minecraft.m_91087_();
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player;
    private final PrintStream out;
    private int chatSeen;

    private ExampleHost(String name, int permission, PrintStream out) {
        this.out = out;
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        player = new ServerPlayer(level, new GameProfile(id, name), permission);
        player.m_7678_(0.5, 70.0, 0.5, 0.0F, 0.0F);
        level.m_7967_(player);
        ClientLevel clientLevel = new ClientLevel(level);
        LocalPlayer local = new LocalPlayer(clientLevel, player);
        local.m_7678_(0.5, 70.0, 0.5, 0.0F, 0.0F);
        clientLevel.addPlayer(local);
        mc.f_91073_ = clientLevel;
        mc.f_91074_ = local;
        mc.m_91152_(null);
    }

    /** Sets the game folder, loads the mod once per JVM, and starts a world with one player. */
    public static ExampleHost start(String name, int permission, Path gameDir, PrintStream out) {
        FMLPaths.loadAbsolutePaths(gameDir);
        if (!modLoaded) {
            modLoaded = true;
            loadMod();
        }
        return new ExampleHost(name, permission, out);
    }

    public static void main(String[] args) throws IOException {
        String name = "Dev";
        int permission = 4;
        Path gameDir = Path.of("run");
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--name" -> name = args[i + 1];
                case "--level" -> permission = Integer.parseInt(args[i + 1]);
                case "--game-dir" -> gameDir = Path.of(args[i + 1]);
                default -> System.out.println("unknown setting " + args[i]);
            }
        }
        start(name, permission, gameDir, System.out).run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    // ------------------------------------------------------------------ FML's part

    private static void loadMod() {
        List<Class<?>> classes = modClasses();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && Arrays.asList(sub.value()).contains(Dist.CLIENT)) {
                sub.bus().bus().get().register(c);
            }
        }
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null) {
                Language.m_128107_().load(mod.value());
                try {
                    c.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not construct mod " + mod.value(), e);
                }
            }
        }
        // Only these three registries get a RegisterEvent here, whereas Forge posts one for every
        // registry, so registrations into any other registry never run.
        modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new RegisterEvent(ForgeRegistries.ENCHANTMENTS));
        modBus.post(new EntityAttributeCreationEvent());
        // Runs synchronously on the calling thread; FML dispatches FMLCommonSetupEvent through its
        // parallel mod-loading work.
        modBus.post(new FMLCommonSetupEvent());
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);
        RENDERER_PROVIDERS.putAll(renderers.providers());
    }

    /** Every class beside this host's on the class path, less the stand-in's own packages. */
    private static List<Class<?>> modClasses() {
        try {
            // Mod classes are found by walking this host's code-source location as a folder of
            // .class files, not, as FML does, from mod jars and their metadata.
            Path root = Path.of(ExampleHost.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            List<Class<?>> out = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String rel = root.relativize(p).toString().replace('\\', '/');
                    if (HOST_PACKAGES.stream().noneMatch(rel::startsWith)) {
                        out.add(Class.forName(rel.substring(0, rel.length() - 6).replace('/', '.'), false,
                                ExampleHost.class.getClassLoader()));
                    }
                }
            }
            return out;
        } catch (IOException | URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException("Could not scan the mod's classes", e);
        }
    }

    // ------------------------------------------------------------------ commands

    public void run(BufferedReader in) throws IOException {
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            if (line.equals("quit")) {
                break;
            }
            if (!line.isEmpty() && !line.startsWith("#")) {
                out.println("> " + line);
                execute(line);
                printNewChat();
            }
        }
    }

    private void execute(String line) {
        String[] words = line.split(" ");
        String rest = line.substring(words[0].length()).trim();
        Screen screen = mc.f_91080_;
        if (screen == null && SCREEN_COMMANDS.contains(words[0])) {
            out.println("no screen is open");
            return;
        }
        try {
            switch (words[0]) {
                case "inventory" -> {
                    player.setCreative(false);
                    mc.m_91152_(new InventoryScreen(mc.f_91074_));
                }
                case "creative" -> {
                    player.setCreative(true);
                    mc.m_91152_(new CreativeModeInventoryScreen(mc.f_91074_));
                }
                case "screen" -> printScreen();
                case "click" -> at(rest, (x, y) -> screen.m_6375_(x, y, 0));
                case "drag" -> drag(rest.substring(0, rest.lastIndexOf(' ')), Double.parseDouble(words[words.length - 1]));
                case "scroll" -> at(rest.substring(0, rest.lastIndexOf(' ')),
                        (x, y) -> screen.m_6050_(x, y, Double.parseDouble(words[words.length - 1])));
                case "type" -> rest.chars().forEach(c -> screen.m_5534_((char) c, 0));
                case "escape" -> screen.m_7933_(256, 0, 0);
                case "backspace" -> screen.m_7933_(259, 0, 0);
                case "close" -> screen.m_7379_();
                case "hold" -> hold(words);
                case "tooltip" -> player.m_21205_().m_41651_(mc.f_91074_).forEach(l -> out.println("  " + describe(l)));
                case "hud" -> hud();
                case "render" -> renderWorld();
                case "player" -> printPlayer();
                case "world" -> printWorld();
                case "tick" -> {
                    int n = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                    for (int i = 0; i < n; i++) {
                        level.tick();
                    }
                }
                case "permission" -> player.setPermissionLevel(Integer.parseInt(words[1]));
                case "rain" -> level.m_8606_(0, 6000, true, true);
                case "reload" -> level.saveAndReloadEntities();
                default -> out.println("unknown command: " + words[0]);
            }
        } catch (RuntimeException e) {
            out.println("failed: " + line + " (" + e + ")");
        }
    }

    private interface Point {
        void at(double x, double y);
    }

    /** Finds a label among the screen's visible widgets (label or tooltip), then its drawn text: exact first, then by prefix. */
    private void at(String label, Point action) {
        Screen screen = mc.f_91080_;
        GuiGraphics g = render(screen);
        for (boolean exact : new boolean[]{true, false}) {
            for (GuiEventListener l : screen.m_6702_()) {
                if (l instanceof AbstractWidget w && w.f_93624_ && (matches(w.m_6035_().getString(), label, exact)
                        || w.m_278622_() != null && matches(w.m_278622_().message().getString(), label, exact))) {
                    action.at(w.m_252754_() + w.m_5711_() / 2.0, w.m_252907_() + w.m_93694_() / 2.0);
                    return;
                }
            }
            for (GuiGraphics.Drawn d : g.drawn) {
                if (d.kind().equals("text") && matches(d.text().replace("✔ ", ""), label, exact)) {
                    action.at(d.x() + 1, d.y() + 1);
                    return;
                }
            }
        }
        out.println("no \"" + label + "\" on screen");
    }

    private static boolean matches(String text, String label, boolean exact) {
        return exact ? text.equals(label) : text.startsWith(label);
    }

    private void drag(String label, double fraction) {
        render(mc.f_91080_);
        for (GuiEventListener l : mc.f_91080_.m_6702_()) {
            if (l instanceof AbstractWidget w && w.f_93624_ && w.m_6035_().getString().startsWith(label)) {
                mc.f_91080_.m_6375_(w.m_252754_() + 4 + fraction * (w.m_5711_() - 8), w.m_252907_() + 1, 0);
                return;
            }
        }
        out.println("no slider \"" + label + "\" on screen");
    }

    private GuiGraphics render(Screen screen) {
        GuiGraphics g = new GuiGraphics();
        screen.m_88315_(g, -1, -1, 0F);
        return g;
    }

    private void hold(String[] words) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(words[1]));
        ItemStack stack = item == null ? ItemStack.f_41583_ : new ItemStack(item, words.length > 2 ? Integer.parseInt(words[2]) : 1);
        if (words.length > 3) {
            stack.m_41721_(Integer.parseInt(words[3]));
        }
        player.m_8061_(EquipmentSlot.MAINHAND, stack);
        out.println("  holding " + stack);
    }

    private void hud() {
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre());
        float[] during = RenderSystem.getShaderColor();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post());
        out.printf("  shader colour while overlays draw %.3f %.3f %.3f, after %s%n", during[0], during[1], during[2],
                Arrays.toString(RenderSystem.getShaderColor()));
    }

    // ------------------------------------------------------------------ printing

    private void printNewChat() {
        for (; chatSeen < player.chat.size(); chatSeen++) {
            out.println("  chat: " + describe(player.chat.get(chatSeen)));
        }
    }

    private static String describe(Component c) {
        return c instanceof MutableComponent m && m.color() != null ? c.getString() + " (" + m.color() + ")" : c.getString();
    }

    private void printScreen() {
        Screen screen = mc.f_91080_;
        if (screen == null) {
            out.println("  no screen (in game)");
            return;
        }
        out.println("  screen " + screen.getClass().getSimpleName() + " \"" + screen.m_96636_().getString() + "\"");
        for (GuiGraphics.Drawn d : render(screen).drawn) {
            String where = d.kind().equals("fill") ? d.x() + "," + d.y() + ".." + d.x2() + "," + d.y2() : d.x() + "," + d.y();
            out.printf("  %s%s at %s #%06X%n", d.kind(), d.text().isEmpty() ? "" : " \"" + d.text() + "\"", where, d.color());
        }
        for (GuiEventListener l : screen.m_6702_()) {
            if (l instanceof AbstractWidget w) {
                out.printf("  widget \"%s\" %s%s at %d,%d %dx%d%s%n", w.m_6035_().getString(), w.f_93623_ ? "active" : "inactive",
                        w.f_93624_ ? "" : " hidden", w.m_252754_(), w.m_252907_(), w.m_5711_(), w.m_93694_(),
                        w.m_278622_() == null ? "" : " tip \"" + w.m_278622_().message().getString() + "\"");
            }
        }
    }

    private void printPlayer() {
        out.printf("  %s at %.2f, %.2f, %.2f, permission %s, %s%n", player.m_36316_().getName(), player.m_20185_(),
                player.m_20186_(), player.m_20189_(), player.permissionLevel(),
                player.m_7500_() ? "creative" : "survival");
        out.printf("  fly speed %.3f, walk speed %.3f, invulnerable %s%n", player.m_150110_().m_35942_(),
                player.m_150110_().m_35947_(), player.m_150110_().f_35934_);
        out.printf("  health %.1f / %.1f, food %d, saturation %.1f, fire %d%n", player.m_21223_(), player.m_21233_(),
                player.m_36324_().m_38702_(), player.m_36324_().m_38722_(), player.m_20094_());
        StringBuilder attributes = new StringBuilder("  attributes");
        for (AttributeInstance a : player.attributes().values()) {
            attributes.append(String.format(" %s=%.3f", a.m_22099_().m_22087_().replaceAll(".*\\.", ""), a.m_22135_()));
        }
        out.println(attributes);
        out.println("  effects " + player.m_21221_().values());
        out.println("  held " + player.m_21205_());
    }

    private void printWorld() {
        out.printf("  day time %d, %s%n", level.m_46468_(),
                level.m_46470_() ? "thunder" : level.m_46471_() ? "rain" : "clear");
        for (Entity e : level.entities()) {
            if (e instanceof ServerPlayer) {
                continue;
            }
            StringBuilder line = new StringBuilder(String.format("  %s \"%s\" at %.2f, %.2f, %.2f facing %.0f",
                    EntityType.m_20613_(e.m_6095_()), name(e), e.m_20185_(), e.m_20186_(), e.m_20189_(), e.m_146908_()));
            if (e instanceof Mob mob) {
                line.append(mob.m_21532_() ? ", persistent" : "").append(", target ")
                        .append(mob.m_5448_() == null ? "none" : name(mob.m_5448_()));
                for (EquipmentSlot slot : EquipmentSlot.values()) {
                    if (!mob.m_6844_(slot).m_41619_()) {
                        line.append(String.format(", %s %s (drop %.3f)", slot, mob.m_6844_(slot).m_41786_().getString(), mob.dropChance(slot)));
                    }
                }
            }
            out.println(line);
            out.println("    saved " + e.m_20240_(new CompoundTag()));
        }
    }

    private static String name(Entity e) {
        if (e instanceof net.minecraft.world.entity.player.Player p) {
            return p.m_36316_().getName();
        }
        return e.m_7770_() != null ? e.m_7770_().getString() : e.m_6095_().m_20676_().getString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void renderWorld() {
        for (Entity e : mc.f_91073_.entities()) {
            if (e == mc.f_91074_ || !(e instanceof LivingEntity living)) {
                continue;
            }
            EntityRendererProvider<?> provider = RENDERER_PROVIDERS.get(e.m_6095_());
            // Types whose renderer no mod registered fall back to VanillaRenderer rather than
            // Minecraft's own renderer for that type.
            EntityRenderer renderer = provider == null ? new VanillaRenderer() : provider.m_174009_(new EntityRendererProvider.Context());
            PoseStack pose = new PoseStack();
            renderer.render(e, pose);
            StringBuilder gear = new StringBuilder();
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                if (!living.m_6844_(slot).m_41619_()) {
                    gear.append(" ").append(slot).append("=").append(living.m_6844_(slot).m_41786_().getString());
                }
            }
            out.printf("  %s \"%s\" at %.2f, %.2f, %.2f scale %.2f texture %s by %s%s%n", EntityType.m_20613_(e.m_6095_()), name(e),
                    e.m_20185_(), e.m_20186_(), e.m_20189_(), pose.last()[3], renderer.m_5478_(e),
                    renderer.getClass().getSimpleName(), gear);
        }
    }

    /** What the host draws a vanilla living entity with: its type's texture. */
    private static final class VanillaRenderer extends LivingEntityRenderer<LivingEntity, EntityModel<LivingEntity>> {
        VanillaRenderer() {
            super(new EntityRendererProvider.Context(), new EntityModel<>() { }, 0.5F);
        }

        @Override
        public ResourceLocation m_5478_(LivingEntity entity) {
            // Vanilla renderers use each mob's own texture path, such as
            // textures/entity/pig/pig.png; this one builds textures/entity/<type path>.png for
            // every type.
            return new ResourceLocation("minecraft", "textures/entity/" + EntityType.m_20613_(entity.m_6095_()).m_135815_() + ".png");
        }
    }
}
