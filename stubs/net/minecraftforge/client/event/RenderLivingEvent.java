// Stand-in for Forge's RenderLivingEvent: Pre is posted with the pose stack before a living entity renders.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> extends Event {
    private final T entity;
    private final PoseStack poseStack;

    /**
     * The renderer is dropped; Forge's event keeps it and also carries partial tick, buffers and
     * light.
     */
    protected RenderLivingEvent(T entity, LivingEntityRenderer<T, M> renderer, PoseStack poseStack) {
        this.entity = entity;
        this.poseStack = poseStack;
    }

    public T getEntity() {
        return entity;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }

    public static class Pre<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Pre(T entity, LivingEntityRenderer<T, M> renderer, PoseStack poseStack) {
            super(entity, renderer, poseStack);
        }
    }
}
