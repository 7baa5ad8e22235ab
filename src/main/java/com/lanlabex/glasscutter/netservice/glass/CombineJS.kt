/*
 * Models a glass layout as a binary tree. A node with a combineMethod has two children separated
 * by splitSize; a node without one is a single leaf piece. Recursive walks turn the tree into a
 * depot of piece sizes, leaf positions, guillotine cut steps, a scaled bitmap, or the offcuts left
 * beside it inside a parent sheet. A child's offset is always derived from the first child's width
 * or height plus splitSize.
 */
package com.lanlabex.glasscutter.netservice.glass

import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.max
import kotlin.math.min

class CombineJS {
    var width: Int = 0
    var height: Int = 0

    var isKeepWenLi = false
    var listName: String = ""//板单名称
    var markText: String = ""//备注
    var combineMethod: CombineMethod? = null
    var first: CombineJS? = null
    var second: CombineJS? = null
    /**
     * This is the gap inserted between the first and second child. It feeds every child offset,
     * cut-line position and remainder size.
     */
    var splitSize: Int = 0

    private fun haveChildren(): Boolean {
        return combineMethod != null
    }

    /**
     * The depot is rebuilt on each access. Leaves contribute their own size, and inner nodes merge
     * both children's depots.
     */
    val depot: GlassDepot get() {
        val depot = GlassDepot()
        if (haveChildren()) {
            first?.let { depot.add(it.depot) }
            second?.let { depot.add(it.depot) }
        } else {
            depot.add(width, height)
        }
        return depot
    }

    /**
     * getTWidth and getTHeight give the longer and shorter side, so they do not depend on
     * orientation.
     */
    fun getTWidth():Int{
        return max(width,height)
    }
    fun getTHeight():Int{
        return min(width,height)
    }
    /**
     * Returns absolute positions of every leaf whose size makes a GlassJS equal to glassJS. x and
     * y are this node's origin.
     */
    fun getGlassPositions(glassJS: GlassJS, x: Int, y: Int): List<GlassWithPosition> {
        val list = mutableListOf<GlassWithPosition>()
        if (!haveChildren()) {
            if (glassJS == GlassJS(width, height)) {
                list.add(GlassWithPosition().apply {
                    this.x= x
                    this.y= y
                    this.width = this@CombineJS.width
                    this.height = this@CombineJS.height
                })
            }
        } else {
            first?.let { list.addAll(it.getGlassPositions(glassJS, x, y)) }
            // A left-right node shifts the second child right by first width plus gap; any other
            // method shifts it down. For example, first width 600 and split 4 gives x + 604.
            if (combineMethod == CombineMethod.LeftRightMethod) {
                second?.let {
                    list.addAll(it.getGlassPositions(glassJS, x + first!!.width + splitSize, y))
                }
            } else {
                second?.let {
                    list.addAll(it.getGlassPositions(glassJS, x, y + first!!.height + splitSize))
                }
            }
        }
        return list
    }

    /**
     * Emits one cut per inner node in pre-order, with each node's own cut before its children's.
     * Leaves add nothing.
     */
    fun getCutSteps(x: Int = 0, y: Int = 0): List<CutStep> {
        val list = mutableListOf<CutStep>()
        combineMethod?.let {
            if (it == CombineMethod.LeftRightMethod) {
                list.add(CutStep().apply {
                    this.x = x
                    this.y = y
                    this.width = this@CombineJS.width
                    this.height = this@CombineJS.height
                    // This is float division, so the line lies in the middle of the gap relative
                    // to x. For example, width 600 and split 5 gives 602.5.
                    this.lineX = (first!!.width + splitSize/2.toFloat() )
                    this.lineY = 0f
                })
                first?.let { list.addAll(it.getCutSteps(x, y)) }
                second?.let { list.addAll(it.getCutSteps(x + first!!.width + splitSize, y)) }
            } else {
                list.add(CutStep().apply {
                    this.x = x
                    this.y = y
                    this.width = this@CombineJS.width
                    this.height = this@CombineJS.height
                    this.lineX = 0f
                    this.lineY = (first!!.height + splitSize/2.toFloat())
                })
                first?.let { list.addAll(it.getCutSteps(x, y)) }
                second?.let { list.addAll(it.getCutSteps(x, y + first!!.height + splitSize)) }
            }
        }
        return list
    }

    fun getArea(): Int {
        return width * height
    }

    /**
     * Returns the leaves in first-then-second order.
     */
    fun allCombines(): List<CombineJS> {
        val list = mutableListOf<CombineJS>()
        if (haveChildren()) {
            first?.let { list.addAll(it.allCombines()) }
            second?.let { list.addAll(it.allCombines()) }
        } else {
            list.add(this)
        }
        return list
    }

    /**
     *将组合转换为图片
     */
    fun toImage(
        depth: Int? = null,
        glassColor: Int? = null,
        isShowFN: Boolean = true,
        isShowColor: Boolean = true,
        wRatio: Float = 1f,
        hRatio: Float = 1f,
        parentFontSize:Float?=null
    ): Bitmap {
        // The canvas is this node's size. The scaling by wRatio and hRatio happens when child
        // images are offset.
        val imageBuilder = ImageBuilder(width, height, false, false,wRatio,hRatio,parentFontSize)
        if (haveChildren()) {
            imageBuilder.addImage(first!!.toImage(depth,glassColor,isShowFN, isShowColor,wRatio,hRatio,parentFontSize), 0, 0)
            when (combineMethod) {
                CombineMethod.LeftRightMethod -> {
                    imageBuilder.addImage(
                        second!!.toImage(depth,glassColor,isShowFN, isShowColor,wRatio,hRatio,parentFontSize),
                        (first!!.width + splitSize) * wRatio,
                        0f
                    )
                }
                CombineMethod.TopBottomMethod -> {
                    imageBuilder
                        .addImage(
                            second!!.toImage(depth,glassColor,isShowFN, isShowColor,wRatio,hRatio,parentFontSize),
                            0f,
                            (first!!.height + splitSize) * hRatio
                        )
                }
                null -> {}
            }
        } else {
            // A leaf is drawn as a GlassJS carrying the list name and remark. The colour arguments
            // switch when isShowColor is false.
            val bitmap = GlassJS(width, height).also {
                it.listName = listName
                it.markText = markText
            }.toImage(
                isKeepWenLi,
                if (isShowColor) glassColor else Color.WHITE,
                0, 0,
                if (isShowColor) Color.WHITE else Color.GRAY,
                isShowFN,wRatio,hRatio,parentFontSize
            )
            imageBuilder.addImage(bitmap, 0, 0)
        }

        return imageBuilder.toImage()
    }

    /**
     * This is the offcut right of this combination when it is placed at the parent's top-left
     * corner. HV limits its height to this height; VH spans the full parent height. For example,
     * parent 2000x1000, this 600x400 and split 4 give 1396x400 under HV.
     */
    fun rightRemained(parentGlass: GlassJS, method: CutMethod): GlassJS {
        return if (method == CutMethod.HVMethod) {
            GlassJS(parentGlass.width - width - splitSize, height)
        } else {
            GlassJS(parentGlass.width - width - splitSize, parentGlass.height)
        }
    }

    /**
     * Under HV the bottom offcut spans the full parent width, and under VH it spans only this
     * width. For example, parent 2000x1000, this 600x400 and split 4 give 2000x596 under HV.
     */
    fun bottomRemained(parentGlass: GlassJS, method: CutMethod): GlassJS {
        return if (method == CutMethod.HVMethod) {
            GlassJS(parentGlass.width, parentGlass.height - height - splitSize)
        } else {
            GlassJS(width, parentGlass.height - height - splitSize)
        }
    }

    override fun toString(): String {
        return "CombineJS(width=$width, height=$height, combineMethod=$combineMethod)"
    }


}
