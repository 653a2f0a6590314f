/*
 * Shows a countdown as day, hour, minute and second cells with separator cells between them.
 * Construction reads the DownTimeTextView attributes and applies padding, pixel text size,
 * colours, a fixed height and a cell background to all seven text views. start turns a target time
 * string into the milliseconds left and runs a one-second CountDownTimer that writes the four
 * formatTimes parts into the cells, then calls the caller's callback at the end. downTime is the
 * shared state: start does nothing while it is set, and only cancel clears it.
 */
package com.tellenor.jdelivery.ui.text

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.databinding.DownTimeItemViewBinding
import com.tellenor.jdelivery.util.ext.formatTimes
import com.tellenor.jdelivery.util.ext.gone

class DownTimeItemTextView : FrameLayout {

    constructor(context: Context) : super(context) {
        initView(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs, defStyleAttr)
    }

    lateinit var viewBinding: DownTimeItemViewBinding

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        viewBinding = DownTimeItemViewBinding.inflate(LayoutInflater.from(context), this, true)
        val mTypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.DownTimeTextView, defStyle, 0)
        // The default size is in pixels, as are all values read with getDimension.
        val defaultTextSize = context.resources.getDimension(R.dimen.font_12)
        val textSize = mTypedArray.getDimension(R.styleable.DownTimeTextView_downTextSize, defaultTextSize)
        // -1f means the attribute is absent; the heights are only forced when a real value was
        // given.
        val height = mTypedArray.getDimension(R.styleable.DownTimeTextView_downHeight, -1f)
        val textColor = mTypedArray.getColor(
            R.styleable.DownTimeTextView_downTextColor,
            Color.parseColor("#F66262")
        )
        val symbolTextColor = mTypedArray.getColor(
            R.styleable.DownTimeTextView_downSymbolTextColor,
            Color.parseColor("#F66262")
        )
        // -1 marks "no drawable given"; the day, hour, minute and second cells get the
        // background, the symbols keep the layout default.
        val downDrawable = mTypedArray.getResourceId(R.styleable.DownTimeTextView_downDrawable, -1)
        val paddingLeft =
            mTypedArray.getDimension(R.styleable.DownTimeTextView_downPaddingLeft, 0f).toInt()
        val paddingRight =
            mTypedArray.getDimension(R.styleable.DownTimeTextView_downPaddingRight, 0f).toInt()
        val paddingTop =
            mTypedArray.getDimension(R.styleable.DownTimeTextView_downPaddingTop, 0f).toInt()
        val paddingBottom =
            mTypedArray.getDimension(R.styleable.DownTimeTextView_downPaddingBottom, 0f).toInt()
        // Read separately from the per-side values so it can override them below.
        val padding = mTypedArray.getDimension(R.styleable.DownTimeTextView_downPadding, 0f).toInt()
        viewBinding.tvDayItem.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        viewBinding.tvDaySymbol.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        viewBinding.tvHoursItem.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        viewBinding.tvHoursSymbol.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        viewBinding.tvMinutesItem.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        viewBinding.tvMinutesSymbol.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        viewBinding.tvSecondsItem.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        // This block runs after the per-side padding, so a non-zero downPadding wins on every
        // side, e.g. downPadding 4 px with downPaddingLeft 10 px gives 4 px left.
        if (padding != 0) {
            viewBinding.tvDayItem.setPadding(padding, padding, padding, padding)
            viewBinding.tvDaySymbol.setPadding(padding, padding, padding, padding)
            viewBinding.tvHoursItem.setPadding(padding, padding, padding, padding)
            viewBinding.tvHoursSymbol.setPadding(padding, padding, padding, padding)
            viewBinding.tvMinutesItem.setPadding(padding, padding, padding, padding)
            viewBinding.tvMinutesSymbol.setPadding(padding, padding, padding, padding)
            viewBinding.tvSecondsItem.setPadding(padding, padding, padding, padding)
        }
        // COMPLEX_UNIT_PX because textSize already comes back in pixels; using SP here would scale
        // it a second time.
        viewBinding.tvDayItem.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textSize
        )
        viewBinding.tvDaySymbol.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textSize
        )
        viewBinding.tvHoursItem.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textSize
        )
        viewBinding.tvHoursSymbol.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textSize
        )
        viewBinding.tvMinutesItem.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textSize
        )
        viewBinding.tvMinutesSymbol.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textSize
        )
        viewBinding.tvSecondsItem.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textSize
        )
        viewBinding.tvDayItem.setTextColor(textColor)
        // Separator cells take their own colour, so the digits and the symbols can differ; both
        // default to the same red.
        viewBinding.tvDaySymbol.setTextColor(symbolTextColor)
        viewBinding.tvHoursItem.setTextColor(textColor)
        viewBinding.tvHoursSymbol.setTextColor(symbolTextColor)
        viewBinding.tvMinutesItem.setTextColor(textColor)
        viewBinding.tvMinutesSymbol.setTextColor(symbolTextColor)
        viewBinding.tvSecondsItem.setTextColor(textColor)
        if (height != -1f) {
            viewBinding.tvDayItem.height = height.toInt()
            viewBinding.tvDaySymbol.height = height.toInt()
            viewBinding.tvHoursItem.height = height.toInt()
            viewBinding.tvHoursSymbol.height = height.toInt()
            viewBinding.tvMinutesItem.height = height.toInt()
            viewBinding.tvMinutesSymbol.height = height.toInt()
            viewBinding.tvSecondsItem.height = height.toInt()
        }
        if (downDrawable != -1) {
            viewBinding.tvDayItem.setBackgroundResource(downDrawable)
            viewBinding.tvHoursItem.setBackgroundResource(downDrawable)
            viewBinding.tvMinutesItem.setBackgroundResource(downDrawable)
            viewBinding.tvSecondsItem.setBackgroundResource(downDrawable)
        }
        // Recycled only after every attribute has been read, since the array cannot be used
        // afterwards.
        mTypedArray.recycle()

    }

    /**
     * Non-null from the moment a countdown starts until cancel is called; it stays set after the
     * timer finishes.
     */
    private var downTime: CountDownTimer? = null

    /**
     * Stops the ticks and nulls the field, which is the only way to let a later start call create
     * a new timer.
     */
    fun cancel() {
        downTime?.cancel()
        downTime = null
    }

    fun start(time: String, pattern: String, onFinish: () -> Unit) {
        // Remaining time is the parsed target minus now, e.g. a target 90 s ahead gives about
        // 90000 ms, i.e. about 90 ticks.
        val futureTime = TimeUtils.string2Millis(time, pattern) - System.currentTimeMillis()
        // A second start while a timer exists is ignored, even with a different time; call cancel
        // first to restart.
        if (downTime != null) return
        downTime = object : CountDownTimer(futureTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                LogUtils.e(millisUntilFinished)
                // Index 0 is days, 1 hours, 2 minutes, 3 seconds, as used by the assignments
                // below.
                val times = millisUntilFinished.formatTimes()
                // When the day part reads "00" the day cell and its separator are hidden; nothing
                // in this class shows them again.
                if (times[0] == "00") {
                    viewBinding.tvDayItem.gone()
                    viewBinding.tvDaySymbol.gone()
                }
                viewBinding.tvDayItem.text = times[0]
                viewBinding.tvHoursItem.text = times[1]
                viewBinding.tvMinutesItem.text = times[2]
                viewBinding.tvSecondsItem.text = times[3]
            }

            override fun onFinish() {
                // Calls the caller's callback; downTime keeps its finished timer, so start stays
                // blocked until cancel.
                onFinish.invoke()
            }
        }.also { it.start() }
    }
}
