// Stand-in for Minecraft's PlayerModel (its HumanoidModel parent left out).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends EntityModel<T> implements ArmedModel {
    /**
     * Both arguments are ignored here, while Minecraft's PlayerModel builds its parts from root.
     */
    public PlayerModel(ModelPart root, boolean slim) {
    }
}
