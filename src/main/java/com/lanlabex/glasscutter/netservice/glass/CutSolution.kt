/*
 * Lays out one glass sheet as a binary tree of cut regions. Each node places its combine at the
 * node's top-left corner. The right child covers the area to the right of it and the bottom child
 * the area below, each separated by splitSize. Every public method recurses through this tree to
 * collect combines, glass counts, depots, absolute positions, leftover pieces, cut steps or a
 * rendered bitmap. A child's offset adds the combine's width or height plus splitSize. Before
 * rendering, getRemain or getCutSteps, glass must be assigned, and cutMethod must be set wherever
 * a combine exists.
 */
package com.lanlabex.glasscutter.netservice.glass

import android.graphics.Bitmap
import android.graphics.Color
import com.orhanobut.logger.Logger

class CutSolution {

    /**
     * This is the rectangle this node covers. Being lateinit, reading it before assignment throws,
     * and toImage, getRemain and getCutSteps all read it.
     */
    lateinit var glass: GlassJS
    /**
     * splitSize is the gap added between the combine and each child's offset. toImage also uses it
     * as the minimum size for drawing a leftover piece.
     */
    var splitSize: Int=0
    var depth: Int=0
    var isKeepWenLi:Boolean=false

    var optimizeRatio: Float = 0f
    /**
     * cutMethod is nullable, yet toImage and getRemain dereference it with !! whenever a side has
     * no child combine.
     */
    var cutMethod: CutMethod? = null

    var combine: CombineJS? = null

    var rightChild: CutSolution? = null
    var bottomChild: CutSolution? = null

    /**
     * A null parent marks the root. Only the root draws the background and border and seeds the
     * shared font size.
     */
    var parent: CutSolution? = null
    override fun toString(): String {
        return "CutSolution(glass=$glass, depth=$depth, optimizeRatio=$optimizeRatio, cutMethod=$cutMethod, combine=$combine, rightChild=$rightChild, bottomChild=$bottomChild)"
    }


    /**
     * Results come in this order: the right subtree, then the bottom subtree, then this node's
     * combine expanded through its own allCombines.
     */
    fun allCombines() : List<CombineJS> {
        val list= mutableListOf<CombineJS>()
        rightChild?.let {
            list.addAll(it.allCombines())
        }
        bottomChild?.let {
            list.addAll(it.allCombines())
        }
        combine?.let {
            list.addAll(it.allCombines())
        }
        return list
    }

    /**
     * A missing combine or depot counts as zero, so an empty leaf adds nothing.
     */
    fun glassCount():Int{
        return (combine?.depot?.getTotalGlassCount()?:0) +
        (rightChild?.glassCount()?:0) + (bottomChild?.glassCount()?:0)
    }

    /**
     * Each call builds a fresh depot and merges the child depots into it from the bottom up.
     */
    fun getDepot():GlassDepot{
        var wholeDepot = GlassDepot()
        combine?.depot?.let {
            wholeDepot.add(it)
        }
        rightChild?.let {
            wholeDepot.add(it.getDepot())
        }
        bottomChild?.let {
            wholeDepot.add(it.getDepot())
        }
        return wholeDepot
    }

    fun totalCombineArea():Int{
        return (combine?.depot?.getTotalGlassArea()?:0) +
                (rightChild?.totalCombineArea()?:0) + (bottomChild?.totalCombineArea()?:0)
    }

    /**
     * Offsets accumulate down the tree. With combine width 600 and splitSize 4, a right child at
     * x=0 starts at 604. If a child exists without a combine, combine!! throws.
     */
    fun getGlassPositions(glassJS:GlassJS,x: Int=0, y: Int=0): List<GlassWithPosition> {
        var list= mutableListOf<GlassWithPosition>()
        Logger.d(splitSize)
        if (combine!=null){
            list.addAll(combine!!.getGlassPositions(glassJS,x,y))
        }
        if (rightChild!=null){
            list.addAll(rightChild!!.getGlassPositions(glassJS,x+combine!!.width+splitSize,y))
        }
        if (bottomChild!=null){
            list.addAll(bottomChild!!.getGlassPositions(glassJS,x,y+combine!!.height+splitSize))
        }
        return list
    }

    /**
     * "Empty" covers both a missing child and a child whose combine is null.
     */
    private fun isBottomEmpty():Boolean{
        return !isBottomNotEmpty()
    }
    private fun isRightEmpty():Boolean{
        return !isRightNotEmpty()
    }

    private fun isBottomNotEmpty():Boolean{
        return bottomChild!=null&&bottomChild!!.combine!=null
    }


    private fun isRightNotEmpty():Boolean {
        return  rightChild!=null&&rightChild!!.combine!=null
    }



    fun toImage(
        withMark:Boolean=false ,
        showMark:Boolean=true,
        cutStep:CutStep?=null,
        highLights: List<GlassWithPosition>?=null,
        glassColor:Int?=null,
        isShowFN: Boolean = true,
        isShowColor: Boolean = true,
        wRatio: Float = 1f,
        hRatio: Float = 1f,
        parentFontSize: Float? = null


    ):Bitmap{
        // Child bitmaps get the same wRatio, hRatio and parentFontSize, so every level uses the
        // root's font size. Children receive neither withMark/showMark nor cutStep/highLights, so
        // those apply only at this level.
        var imageBuilder= ImageBuilder(this.glass.width,this.glass.height,withMark,showMark,wRatio = wRatio,hRatio = hRatio,parentFontSize = parentFontSize)
        if (this.parent==null){
            imageBuilder.parentFontSize=imageBuilder.rFontSize
            imageBuilder.drawBackground().drawBoarder()
        }
        combine?.let {combine->
            imageBuilder.addImage(combine.toImage(depth,glassColor,isShowFN = isShowFN,isShowColor = isShowColor,wRatio = wRatio,hRatio = hRatio,parentFontSize = imageBuilder.parentFontSize),0,0)
            rightChild?.let {
                imageBuilder.addImage(it.toImage(glassColor = glassColor,isShowFN = isShowFN,isShowColor = isShowColor,wRatio = wRatio,hRatio = hRatio,parentFontSize = imageBuilder.parentFontSize),(combine.width+splitSize)*wRatio,0f)
            }
            bottomChild?.let {
                imageBuilder.addImage(it.toImage(glassColor = glassColor,isShowFN = isShowFN,isShowColor = isShowColor,wRatio = wRatio,hRatio = hRatio,parentFontSize = imageBuilder.parentFontSize),0f,(combine.height+splitSize)*hRatio)
            }
                // A side with no placed combine is drawn as a grey "余料" piece, but only when both
                // sides exceed splitSize. For example, a strip 3 wide with splitSize 4 is not
                // drawn.
                if (isRightEmpty()){
                    combine.rightRemained(glass,cutMethod!!)?.let {
                        if (it.width>splitSize&&it.height>splitSize){
                            imageBuilder.addImage(ImageBuilder(it.width,it.height,wRatio = wRatio,hRatio = hRatio,parentFontSize = imageBuilder.parentFontSize).fill().drawSize(Color.GRAY).drawText("余料", Color.GRAY,Color.WHITE).drawBoarder().toImage(),(combine.width+splitSize)*wRatio,0f)
                        }
                    }
                }

                if (isBottomEmpty()){
                    combine.bottomRemained(glass,cutMethod!!)?.let {
                        if (it.height>splitSize&&it.width>splitSize){
                            imageBuilder.addImage(ImageBuilder(it.width,it.height,wRatio = wRatio,hRatio = hRatio,parentFontSize = imageBuilder.parentFontSize).fill().drawSize(Color.GRAY).drawText("余料", Color.GRAY,Color.WHITE).drawBoarder().toImage(),0f,(combine.height+splitSize)*hRatio)
                        }
                    }
                }
        }
            // The cut step and highlights are drawn after all children, so they appear on top of
            // the composite.
            if (cutStep!=null){
                imageBuilder.drawCutStep(cutStep,splitSize)
        }

        if (highLights!=null){
            imageBuilder.drawHighLight(highLights)
        }

        return imageBuilder.toImage()

    }

    /** The display screen's form: showStack keeps the margin for size marks, showInfo draws the sheet's own marks. */
    fun toImage(showStack: Boolean, showLNLabel: Boolean, showColor: Boolean, showInfo: Boolean = true, showStep: CutStep? = null, positions: List<GlassWithPosition>? = null) =
        toImage(showStack, showInfo, showStep, positions, null, showLNLabel, showColor)

    /**
     * A node without a combine returns its whole glass as leftover. Unlike toImage, this method
     * checks only whether the child is null. A child lacking a combine therefore adds its full
     * glass through recursion instead of the computed remainder.
     */
    fun getRemain(): GlassDepot {
        var depot= GlassDepot()
        if (combine==null){
            depot.add(glass)
        }else{
            if (rightChild!=null){
                depot.add(rightChild!!.getRemain())
            }
            if (bottomChild!=null){
                depot.add(bottomChild!!.getRemain())
            }
            if (rightChild==null){
                combine!!.rightRemained(glass,cutMethod!!)?.let { depot.add(it) }
            }
            if (bottomChild==null){
                combine!!.bottomRemained(glass,cutMethod!!)?.let { depot.add(it) }
            }
        }
        return depot
    }

    /**
     * Steps are emitted in cutting order with absolute x/y, while lineX/lineY are relative to that
     * rectangle. For example, take glass 1000x800, combine 600x500 and splitSize 4. HVMethod first
     * cuts lineY=502 across 1000x800, then lineX=602 within the 1000x500 strip. The other method
     * cuts lineX=602 across 1000x800 first, then lineY=502 within 600x800. A cut is skipped when
     * the combine already matches that glass dimension.
     */
    fun getCutSteps(x:Int=0,y:Int=0): List<CutStep> {
        var list= mutableListOf<CutStep>()
        combine?.let {
            if (cutMethod== CutMethod.HVMethod){
                    if (it.height!=glass.height){
                        list.add(CutStep().apply {
                            this.x= x
                            this.y=y
                            this.width=glass.width
                            this.height=glass.height
                            this.lineX=0f
                            this.lineY=it.height.toFloat()+splitSize.toFloat()/2
                        })
                    }
                    if (it.width!=glass.width){
                        list.add(CutStep().apply {
                            this.x= x
                            this.y=y
                            this.width=glass.width
                            this.height=it.height
                            this.lineX=it.width.toFloat()+splitSize.toFloat()/2
                            this.lineY=0f
                        })
                }

            }else{
                if (it.width!=glass.width){
                    list.add(CutStep().apply {
                        this.x= x
                        this.y=y
                        this.width=glass.width
                        this.height=glass.height
                        this.lineX=it.width.toFloat()+splitSize.toFloat()/2
                        this.lineY=0f
                    })
                }
                if (it.height!=glass.height){
                    list.add(CutStep().apply {
                        this.x= x
                        this.y=y
                        this.width=it.width
                        this.height=glass.height
                        this.lineX=0f
                        this.lineY=it.height.toFloat()+splitSize.toFloat()/2
                    })

                }
            }
            // The combine's internal cuts follow the outer cuts, and then come the children at
            // their offset origins.
            list.addAll(it.getCutSteps(x,y))
            rightChild?.let {child->
                list.addAll(child.getCutSteps(x+it.width+splitSize,y))
            }
            bottomChild?.let {child->
                list.addAll(child.getCutSteps(x,y+it.height+splitSize))
            }
        }
        return list
    }

}
