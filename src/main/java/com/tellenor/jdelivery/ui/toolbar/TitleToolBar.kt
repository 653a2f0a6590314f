/*
 * Toolbar that lays out a back button, centred title, right icon and text, and an optional bottom
 * line, all set from TitleToolBar attributes when it is inflated. With isShowBar it pads its top
 * by the status bar height so the content sits below the status bar. A navigation click goes to
 * mListener when that is non-null; otherwise it finishes the hosting Activity. setBack, setMenu
 * and setTitle change the same bound views after construction.
 */
package com.tellenor.jdelivery.ui.toolbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.BarUtils
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.databinding.TitleBaseViewBinding

class TitleToolBar : FrameLayout {

    /**
     * The shorter constructors chain to the three-argument one, so initView runs exactly once.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    private var mListener: OnClickListener? = null
    lateinit var viewBinding: TitleBaseViewBinding

    private fun initView(context: Context, attrs: AttributeSet?) {
        viewBinding = TitleBaseViewBinding.inflate(LayoutInflater.from(context), this, true)
        val mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleToolBar)
        // By default the back button is shown with ic_back_white.
        val isShowBack = mTypedArray.getBoolean(R.styleable.TitleToolBar_isShowBack, true)
        val backIcon =
            mTypedArray.getResourceId(R.styleable.TitleToolBar_backIcon, R.drawable.ic_back_white)
        val centerTitle = mTypedArray.getString(R.styleable.TitleToolBar_centerTitle)
        val centerTitleColor =
            mTypedArray.getColor(R.styleable.TitleToolBar_centerTitleColor, Color.BLACK)
        val centerTitleSize = mTypedArray.getDimension(R.styleable.TitleToolBar_centerTitleSize, 0f)
        val backgroundColor =
            mTypedArray.getColor(R.styleable.TitleToolBar_backgroundColor, Color.WHITE)
        // -1 marks "no resource"; then the plain background colour is used instead.
        val backgroundResource =
            mTypedArray.getResourceId(R.styleable.TitleToolBar_backgroundResource, -1)
        // -1 likewise means no right icon, and the image view is left as the layout defines it.
        val rightIcon = mTypedArray.getResourceId(R.styleable.TitleToolBar_rightIcon, -1)
        val rightTitle = mTypedArray.getString(R.styleable.TitleToolBar_RightTitle)
        val rightColor = mTypedArray.getColor(R.styleable.TitleToolBar_RightColor, Color.BLACK)
        val isShowLine = mTypedArray.getBoolean(R.styleable.TitleToolBar_isShowLine, false)
        val isShowBar = mTypedArray.getBoolean(R.styleable.TitleToolBar_isShowBar, true)
        mTypedArray.recycle()
        if (isShowBack) {
            viewBinding.titleBar.setNavigationIcon(backIcon)
            viewBinding.titleBar.setNavigationOnClickListener {
                // When the view's context is not an Activity and no listener is set, the click
                // does nothing.
                if (mListener == null) {
                    if (it.context is Activity) {
                        (it.context as Activity).finish()
                    }
                } else {
                    mListener?.onClick(it)
                }
            }
        }

        viewBinding.vTitleLine.visibility = if (isShowLine)
            VISIBLE
        else
            GONE

        viewBinding.tvCenterTitle.text = centerTitle
        if (centerTitleSize != 0f) {
            // getDimension already returns pixels
            viewBinding.tvCenterTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTitleSize)
        }
        // Black is the attribute default, so only a non-black colour is applied; an explicit black
        // keeps the layout's own colour.
        if (centerTitleColor != Color.BLACK) {
            viewBinding.tvCenterTitle.setTextColor(centerTitleColor)
        }
        if (backgroundResource == -1)
            rootView.setBackgroundColor(backgroundColor)
        else
            rootView.setBackgroundResource(backgroundResource)

        if (isShowBar)
            // Top padding only; the toolbar grows by the status bar height.
            rootView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        if (rightIcon != -1)
            viewBinding.ivRight.setImageResource(rightIcon)
        // A missing RightTitle attribute gives null, which leaves the right text empty.
        viewBinding.tvRight.text = rightTitle
        viewBinding.tvRight.setTextColor(rightColor)
    }

    /**
     * Passing false changes nothing, so an icon set earlier stays in place.
     */
    fun setBack(isShowBack: Boolean, backIcon: Int) {
        if (isShowBack) {
            viewBinding.titleBar.setNavigationIcon(backIcon)
            viewBinding.titleBar.setNavigationOnClickListener {
                if (mListener == null) {
                    if (it.context is Activity) {
                        (it.context as Activity).finish()
                    }
                } else {
                    mListener?.onClick(it)
                }
            }
        }
    }

    fun setMenu(menu: Int) {
        // The overflow icon is replaced by the launcher mipmap before the given menu resource is
        // inflated into the toolbar.
        viewBinding.titleBar.overflowIcon = resources.getDrawable(R.mipmap.ic_launcher, null)
        viewBinding.titleBar.inflateMenu(menu)
    }

    fun setTitle(title: String) {
        viewBinding.tvCenterTitle.text = title
    }
}
