/*
 * Shows a level center screen: three level images in a banner carousel, with neighbouring cards
 * visible and shrunk beside the centred one. Selecting a page moves the indicator and calls
 * setLevelContent, which rewrites the title, drive time range and three feature icons and labels
 * for that index. The image list order must match the indices 0 to 2 handled by setLevelContent.
 */
package com.drabenix.rccar.activity

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import app.binding.HomeBinding
import cn.bingoogolapple.bgabanner.BGABanner
import com.bumptech.glide.Glide
import com.drabenix.rccar.R
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.utils.BitmapUtil
import com.drabenix.rccar.utils.RoundCornerUtil
import java.util.ArrayList

class DriverLevelActivity : BaseActivity<HomeBinding>() {
    companion object {}

    override fun getLayoutId(): Int = R.layout.activity_driver_level

    override fun initViews() {
        binding.layoutCommonTitle.subtitleText.text = "等级中心"
        binding.layoutCommonTitle.iconView.setOnClickListener { finish() }


        // The list order sets each image's page position, so primary, intermediate and senior map
        // to cases 0, 1 and 2 of setLevelContent.
        val mujeres = ArrayList<Int>()
        mujeres.add(R.drawable.img_vip_primary)
        mujeres.add(R.drawable.img_vip_intermediate)
        mujeres.add(R.drawable.img_vip_senior)

        // 图片显示
        binding.banner.setAdapter(BGABanner.Adapter<ImageView?, Int?> { banner, view, integer, i ->
            if (view != null) {
                // integer is the drawable resource id taken from the list, and the null check
                // skips binding when no view is handed in.
                RoundCornerUtil.setRoundCorner(view, 40f)
                view.scaleType = ImageView.ScaleType.FIT_CENTER
                Glide.with(this).load(integer).into(view)
            }
        })
        //把集合数据填充到banner中
        binding.banner.setData(mujeres, null)

        // 显示相邻图片
        binding.banner.setClipChildren(false)
        val viewPager = binding.banner.getViewPager()
        viewPager.setClipChildren(false);
        viewPager.setPageMargin(BitmapUtil.dpToPx(this, 15f));
        // With three pages, a limit of 3 keeps every card attached, so the neighbours stay drawn
        // while scaled.
        viewPager.setOffscreenPageLimit(3)
        // The cast requires the pager's parent to be a RelativeLayout. The 40dp side margins
        // narrow the pager, so the unclipped neighbours show in the freed space, 15dp apart.
        var layoutParams = viewPager.layoutParams as RelativeLayout.LayoutParams
        layoutParams.leftMargin = BitmapUtil.dpToPx(this, 40f)
        layoutParams.rightMargin = BitmapUtil.dpToPx(this, 40f)
        viewPager.layoutParams = layoutParams
        viewPager.setPageTransformer(true, PageScaleTransformer())


        binding.banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                binding.indicator.setCurrentIndex(position)
                setLevelContent(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.indicator.setCurrentIndex(0)
        binding.banner.currentItem = 0
    }

    /**
     * Scales pages by their offset from the centre: full size at position 0, shrinking to
     * scaleFactor at ±1 and beyond. The pivot moves toward the inner edge so shrunk cards stay
     * close to the centred one. viewWidth and viewHeight are refreshed at the start of each
     * transformPage call, before the helpers read them.
     */
    class PageScaleTransformer : ViewPager.PageTransformer {
        companion object

        private var viewWidth = 0
        private var viewHeight = 0
        private val scaleFactor = 0.85f

        private fun transformFarLeft(view: View, position: Float) {
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
            view.pivotX = viewWidth.toFloat()
        }

        private fun transformLeft(view: View, position: Float) {
            // Example: at position -0.5, pivotX is 0.75 of the width and scale is 0.85 + 0.15 ×
            // 0.5 = 0.925. At -1, the pivot reaches the right edge and the scale is 0.85, matching
            // transformFarLeft.
            view.pivotX = (viewWidth * (0.5f * (-position) + 0.5f))

            val scaleFactor = this.scaleFactor + (1 - this.scaleFactor) * (1 + position)

            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
        }

        private fun transformRight(view: View, position: Float) {
            // Mirrors transformLeft: at position 0.5, pivotX is 0.25 of the width and scale is
            // 0.925. At 1, pivotX is 0 and scale is 0.85, matching the else branch.
            view.pivotX = (viewWidth * ((1 - position) * 0.5f))
            val scaleFactor = this.scaleFactor + (1 - this.scaleFactor) * (1 - position)
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
        }

        override fun transformPage(view: View, position: Float) {
            viewWidth = view.width
            viewHeight = view.height
            //设置缩放时的中心点 Y
            view.pivotY = (viewHeight / 2).toFloat()
            // 设置缩放时的中心点 X
            view.pivotX = (viewWidth / 2).toFloat()
            // Each branch overwrites the default centre pivotX. Because the tests run in order,
            // the ranges are below -1, -1 to 0, above 0 up to 1, and above 1.
            when {
                position < -1 -> {
                    transformFarLeft(view, position)
                }
                position <= 0 -> {
                    transformLeft(view, position)
                }
                position <= 1 -> {
                    transformRight(view, position)
                }
                else -> {
                    view.pivotX = 0F
                    view.scaleX = (scaleFactor)
                    view.scaleY = (scaleFactor)
                }
            }

        }

    }

    /**
     * Any position other than 0, 1 or 2 leaves the current texts and icons unchanged.
     */
    private fun setLevelContent(position: Int) {
        when (position) {
            0 -> {
                binding.tvTitle.text = "初级车手"

                binding.tvDriveTime.text = "驾驶时长：0-120分钟"

                binding.ivDiffLock.setImageResource(R.drawable.icon_vip_lock_dis)
                binding.tvDiffLock.text = "差速锁不可用"

                binding.ivTurn.setImageResource(R.drawable.icon_vip_direction_dis)
                binding.tvTurn.text = "转向受限"

                binding.ivSpeed.setImageResource(R.drawable.icon_vip_lowspeed)
                binding.tvSpeed.text = "低速"
            }
            1 -> {
                binding.tvTitle.text = "中级车手"
                binding.tvDriveTime.text = "驾驶时长：121-500分钟"

                binding.ivDiffLock.setImageResource(R.drawable.icon_vip_lock_dis)
                binding.tvDiffLock.text = "差速锁不可用"

                binding.ivTurn.setImageResource(R.drawable.icon_vip_direction1)
                binding.tvTurn.text = "全量转向"

                binding.ivSpeed.setImageResource(R.drawable.icon_vip_highspeed)
                binding.tvSpeed.text = "高速"
            }
            2 -> {
                binding.tvTitle.text = "高级车手"
                binding.tvDriveTime.text = "驾驶时长：大于501分钟"

                binding.ivDiffLock.setImageResource(R.drawable.icon_vip_lock)
                binding.tvDiffLock.text = "差速锁可用"

                binding.ivTurn.setImageResource(R.drawable.icon_vip_direction2)
                binding.tvTurn.text = "全量转向"

                binding.ivSpeed.setImageResource(R.drawable.icon_vip_highspeed2)
                binding.tvSpeed.text = "高速"
            }
            else -> {}
        }
    }
}
