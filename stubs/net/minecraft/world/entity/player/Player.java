// Stand-in for Minecraft's Player: abilities, food and profile.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final GameProfile gameProfile;

    protected Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = profile;
        this.uuid = profile.getId();
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public void m_6885_() {
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public GameProfile m_36316_() {
        return gameProfile;
    }

    public abstract boolean m_7500_();
}
