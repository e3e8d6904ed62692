/*
 * Starts a sit-up session for a player on the non-client side when their daily task is active,
 * their situp count is under the daily limit and no TrainingState is set. It zeroes TrainingTimer,
 * stores the current position in TX, TY and TZ with a sync after each, marks the state "Situp" and
 * tells the player which key begins training.
 */
package net.lanravio.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.lanravio.init.SololevelingModKeyMappings;
import net.lanravio.network.SololevelingModVariables;

public class SitUpStartProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// A missing capability falls back to a fresh PlayerVariables for each read. The limit
			// is dailysecrettrans times 100: with dailysecrettrans 2, situp 199 starts a session
			// and 200 does not.
			if ((entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SololevelingModVariables.PlayerVariables())).ActiveDaily
					&& (entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SololevelingModVariables.PlayerVariables())).situp < (entity
							.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SololevelingModVariables.PlayerVariables())).dailysecrettrans * 100
					&& (entity.getPersistentData().m_128461_("TrainingState")).equals("")) {
				entity.getPersistentData().m_128347_("TrainingTimer", 0);
				{
					double _setval = entity.m_20185_();
					entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.TX = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = entity.m_20186_();
					entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.TY = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = entity.m_20189_();
					entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.TZ = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Set last, after the position is stored, so any code that checks for "Situp" sees
				// TX, TY and TZ already filled in.
				entity.getPersistentData().m_128359_("TrainingState", "Situp");
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("Press " + "\"" + SololevelingModKeyMappings.TRAINING.m_90865_().replace("key.keyboard.", "").toUpperCase().toString() + "\"" + " to start training. ")), false);
				if (entity instanceof Player _player)
					_player.m_6915_();
			}
		}
	}
}
