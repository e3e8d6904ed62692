/*
 * Keeps one numbered slot per owner in each pool, where a pool key is a dimension's location
 * string or any other string, and maps slots to fixed positions on a 64 by 64 grid of 2048-block
 * cells. The static entry points fetch the single instance kept in the overworld's data storage,
 * then claim or release slots there, marking the data dirty whenever an assignment changes so it
 * is saved. siteFor and slotAt convert between slot and position. save and load flatten the nested
 * map into a list of dimension, owner and slot entries and rebuild it.
 */
package net.lanravio.dungeon.runtime;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.OptionalInt;
import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

public final class DungeonSiteAllocator extends SavedData {
    public static final int CELL_SIZE = 2048;
    public static final int GRID_COLUMNS = 64;
    public static final int MAX_SLOTS = GRID_COLUMNS * GRID_COLUMNS;
    public static final int REGION_ORIGIN = 4096;
    public static final int SITE_Y = 96;
    public static final String GATE_POOL = "sololeveling:gates";

    private static final String DATA_NAME = "sololeveling_dungeon_sites";
    private static final Factory<DungeonSiteAllocator> FACTORY =
            new Factory<>(DungeonSiteAllocator::new, DungeonSiteAllocator::load);

    /**
     * Pool key to owner-to-slot map; LinkedHashMap keeps claim order, which lowestFree relies on
     * to evict the earliest remaining claim when a pool fills.
     */
    private final Map<String, Map<UUID, Integer>> sites = new LinkedHashMap<>();

    public static DungeonSiteAllocator get(ServerLevel level) {
        // Always resolves through the overworld, so every level passed in yields the same stored
        // instance.
        return level.getServer().overworld().getDataStorage().computeIfAbsent(FACTORY, DATA_NAME);
    }

    /** Claims (or re-finds) the owner's site for a dimension. Idempotent. */
    public static BlockPos claim(ServerLevel level, ResourceKey<Level> dimension, UUID owner) {
        return claim(level, key(dimension), owner);
    }

    /** Claims (or re-finds) the owner's site for an arbitrary pool key. */
    public static BlockPos claim(ServerLevel level, String pool, UUID owner) {
        return siteFor(get(level).claimSlot(pool, owner));
    }

    public static void release(ServerLevel level, ResourceKey<Level> dimension, UUID owner) {
        release(level, key(dimension), owner);
    }

    public static void release(ServerLevel level, String pool, UUID owner) {
        get(level).releaseSlot(pool, owner);
    }

    /** Drops the owner's sites in every pool. */
    public static void releaseAll(ServerLevel level, UUID owner) {
        get(level).releaseEverywhere(owner);
    }

    /** The fixed site of a slot, row-major. Slot numbers wrap around the grid, so
     *  this is a pure position lookup, not a unique identity. */
    public static BlockPos siteFor(int slot) {
        // floorMod keeps negatives on the grid: slot -1 becomes 4095, which is column 63, row 63.
        int wrapped = Math.floorMod(slot, MAX_SLOTS);
        int col = wrapped % GRID_COLUMNS;
        int row = wrapped / GRID_COLUMNS;
        // Example: slot 65 gives column 1, row 1, so the site is (6144, 96, 6144).
        return new BlockPos(REGION_ORIGIN + col * CELL_SIZE, SITE_Y, REGION_ORIGIN + row * CELL_SIZE);
    }

    /** The slot whose cell contains a block position, or empty outside the grid. */
    public static OptionalInt slotAt(BlockPos pos) {
        if (pos == null) return OptionalInt.empty();
        // Adding half a cell centres each cell on its site, so x from 3072 to 5119 falls in column
        // 0; long arithmetic keeps extreme coordinates from overflowing.
        long col = Math.floorDiv((long) pos.getX() - REGION_ORIGIN + CELL_SIZE / 2, CELL_SIZE);
        long row = Math.floorDiv((long) pos.getZ() - REGION_ORIGIN + CELL_SIZE / 2, CELL_SIZE);
        if (col < 0 || col >= GRID_COLUMNS || row < 0 || row >= GRID_COLUMNS) {
            return OptionalInt.empty();
        }
        return OptionalInt.of((int) (row * GRID_COLUMNS + col));
    }

    /** Whether a position is outside the slot grid — a legacy wide site. Anything
     *  on the grid, live or recycled, is never legacy. */
    public static boolean isLegacySite(double x, double z) {
        return slotAt(BlockPos.containing(x, SITE_Y, z)).isEmpty();
    }

    private int claimSlot(String dimension, UUID owner) {
        Map<UUID, Integer> pool = sites.computeIfAbsent(dimension, d -> new LinkedHashMap<>());
        Integer existing = pool.get(owner);
        // An existing claim is returned without setDirty, so repeated claims leave the data
        // unchanged.
        if (existing != null) return existing;
        int slot = lowestFree(pool);
        pool.put(owner, slot);
        setDirty();
        return slot;
    }

    private static int lowestFree(Map<UUID, Integer> pool) {
        // Values outside 0 to 4095 are ignored here; load skips them and this method never
        // produces them.
        boolean[] taken = new boolean[MAX_SLOTS];
        for (int slot : pool.values()) {
            if (slot >= 0 && slot < MAX_SLOTS) taken[slot] = true;
        }
        for (int slot = 0; slot < MAX_SLOTS; slot++) {
            if (!taken[slot]) return slot;
        }
        // Grid is full: evict the eldest assignment and reuse its slot.
        Iterator<Map.Entry<UUID, Integer>> it = pool.entrySet().iterator();
        Map.Entry<UUID, Integer> eldest = it.next();
        it.remove();
        return eldest.getValue();
    }

    private void releaseSlot(String dimension, UUID owner) {
        Map<UUID, Integer> pool = sites.get(dimension);
        // Nothing is marked dirty when the pool or owner is absent; a pool left empty is removed
        // so save never writes empty groups.
        if (pool == null || pool.remove(owner) == null) return;
        if (pool.isEmpty()) sites.remove(dimension);
        setDirty();
    }

    private void releaseEverywhere(UUID owner) {
        boolean changed = false;
        for (Map<UUID, Integer> pool : sites.values()) {
            changed |= pool.remove(owner) != null;
        }
        // Pools emptied by this release are dropped here, matching releaseSlot.
        sites.entrySet().removeIf(e -> e.getValue().isEmpty());
        if (changed) setDirty();
    }

    private static String key(ResourceKey<Level> dimension) {
        return dimension.location().toString();
    }

    @Override
    @Nonnull
    public CompoundTag save(@Nonnull CompoundTag tag, HolderLookup.Provider registries) {
        // Each owner becomes its own entry, so the pool key is repeated per owner and load
        // regroups by it.
        ListTag list = new ListTag();
        for (Map.Entry<String, Map<UUID, Integer>> dim : sites.entrySet()) {
            for (Map.Entry<UUID, Integer> e : dim.getValue().entrySet()) {
                CompoundTag entry = new CompoundTag();
                entry.putString("Dimension", dim.getKey());
                entry.putUUID("Owner", e.getKey());
                entry.putInt("Slot", e.getValue());
                list.add(entry);
            }
        }
        tag.put("Sites", list);
        return tag;
    }

    private static DungeonSiteAllocator load(CompoundTag tag, HolderLookup.Provider registries) {
        DungeonSiteAllocator data = new DungeonSiteAllocator();
        // Type 10 is the compound tag id; entries of other types are not returned.
        ListTag list = tag.getList("Sites", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.getCompound(i);
            if (!entry.contains("Dimension") || !entry.hasUUID("Owner")) continue;
            int slot = entry.getInt("Slot");
            // Rejecting out-of-range slots keeps every loaded slot a valid index into the taken
            // array in lowestFree.
            if (slot < 0 || slot >= MAX_SLOTS) continue;
            data.sites.computeIfAbsent(entry.getString("Dimension"), d -> new LinkedHashMap<>())
                    .put(entry.getUUID("Owner"), slot);
        }
        return data;
    }
}
