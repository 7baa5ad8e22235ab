/*
 * Keeps a count of glass pieces per size, like a multiset, where a piece and its rotation share
 * one entry because GlassJS equality ignores orientation. Pieces go in through add and out through
 * remove, from single sizes, other depots or a CombineJS depot. Removal only succeeds when enough
 * pieces are in stock, and an entry is dropped once its count reaches zero. sub works on a copy,
 * while have checks coverage without changing anything.
 */
package com.lanlabex.glasscutter.netservice.glass

import com.orhanobut.logger.Logger

class GlassDepot {
    /**
     * A HashMap keeps the first key object put for an equal key, so later adds of 2x3 land under
     * an existing 3x2 key, and width/height read from the keys keep that first orientation.
     */
    val glassMap: HashMap<GlassJS, Int> = hashMapOf()

    constructor(glass: GlassJS) {
        add(glass)
    }

    constructor(glassDepot: GlassDepot) {
        add(glassDepot)
    }

    constructor()

    fun get(glass: GlassJS): Int? {
        return glassMap[glass]
    }

    fun copy() = GlassDepot(this)

    fun clear() {
        glassMap.clear()
    }

    /**
     * maxOf and minOf throw NoSuchElementException on an empty depot. They read raw width and
     * height, not tWidth and tHeight, so results depend on each key's stored orientation.
     */
    fun maxWidth(): Int {
        return glassMap.keys.maxOf { it.width }
    }

    fun maxHeight(): Int {
        return glassMap.keys.maxOf { it.height }
    }

    fun minWidth(): Int {
        return glassMap.keys.minOf { it.width }
    }

    fun minHeight(): Int {
        return glassMap.keys.minOf { it.height }
    }

    fun add(width: Int, height: Int, count: Int = 1) {
        val key = GlassJS(width, height)
        return add(key, count)
    }

    fun add(glass: GlassJS, count: Int = 1) {
        // A zero side or zero count is skipped, so no zero entry is ever created here.
        if (glass.width != 0 && glass.height != 0 && count != 0) {
            // Counts for an existing key are summed, e.g. 2 of 3x2 plus 1 of 2x3 gives 3 under the
            // 3x2 key.
            var total = count

            if (glassMap.containsKey(glass)) {
                total += glassMap[glass]!!
            }

            glassMap[glass] = total
        }
    }

    fun add(glassDepot: GlassDepot) {
        glassDepot.glassMap.forEach { (glass, count) ->
            add(glass, count)
        }
    }

    fun add(combine: CombineJS) {
        return add(combine.depot)
    }

    fun remove(glass: GlassJS, count: Int = 1): Boolean {
        // Removing the full count drops the entry, so isEmpty and getGlassTypeCount only see sizes
        // still in stock.
        if (getGlassCount(glass) >= count) {
            glassMap[glass] = getGlassCount(glass) - count
            if (glassMap[glass] == 0) {
                glassMap.remove(glass)
            }
            return true
        } else {
            // On a shortage nothing changes and false is returned.
            Logger.d(
                "Error: Glass %d x %d not enough, required %d but only %d!\n",
                glass.width, glass.height, count, getGlassCount(glass)
            )
            return false
        }
    }

    fun remove(width: Int, height: Int, count: Int) {
        val key = GlassJS(width, height)
        remove(key, count)
    }

    fun remove(glassDepot: GlassDepot) {
        // Each entry is removed on its own and the Boolean is discarded, so a short entry is
        // logged and left while the others still come off.
        glassDepot.glassMap.forEach { (glass, count) ->
            remove(glass, count)
        }
    }

    fun remove(combine: CombineJS) {
        return remove(combine.depot)
    }

    fun isEmpty() = glassMap.isEmpty()

    fun getTotalGlassCount(): Int {
        var count = 0
        glassMap.forEach { (_, value) ->
            count += value
        }
        return count
    }

    fun getTotalGlassArea(): Int {
        var count = 0
        // For example, {3x2:2, 4x1:1} gives 6*2 + 4*1 = 16.
        glassMap.forEach { (key, value) ->
            count += key.area * value
        }
        return count
    }

    fun getGlassTypeCount(): Int {
        return glassMap.size
    }

    fun getTotalGlassGirth(): Int {
        var count = 0
        glassMap.forEach { (key, value) ->
            count += key.girth * value
        }
        return count
    }

    fun print() {
        glassMap.forEach { (glass, count) ->
            Logger.d("%d x %d = %d\n", glass.width, glass.height, count)
        }
    }

    fun getGlassCount(glass: GlassJS) =
        if (glassMap.keys.contains(glass)) glassMap[glass]!! else 0

    fun have(glass: GlassJS, count: Int = 1) = getGlassCount(glass) >= count

    fun have(combine: CombineJS) = have(combine.depot)

    /**
     * True only if no entry of the other depot exceeds the stock here, so an empty depot is always
     * covered.
     */
    fun have(glassDepot: GlassDepot) =
        glassDepot.glassMap.filter { (glass, count) ->
            getGlassCount(glass) < count
        }.isEmpty()

    fun sub(combine: CombineJS): GlassDepot {
        return sub(combine.depot)
    }

    /**
     * The copy shares the same GlassJS key objects, and this depot stays unchanged. With a null
     * argument the copy is returned as is.
     */
    fun sub(smallDepot: GlassDepot?): GlassDepot {
        val new = copy()
        smallDepot?.glassMap?.forEach { (k, v) ->
            new.remove(k, v)
        }
        return new
    }

    fun getGlassList() = glassMap.keys.toList()

    /**
     * Depots that are equal always have the same type count, so this hash agrees with equals.
     */
    override fun hashCode(): Int {
        return getGlassTypeCount()
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is GlassDepot) return false
        if (this === other) return true
        // With matching type counts, every count of the other matching here means both maps hold
        // the same entries.
        other.also { it ->
            if (it.getGlassTypeCount() != getGlassTypeCount()) return false
            it.glassMap.forEach { (k, v) ->
                if (getGlassCount(k) != v) return false
            }
        }
        return true
    }
}
