/*
 * Feeds a ViewPager2 a page count fixed at construction, and builds both kinds of page from the
 * same track.
 */
package app.pager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.drabenix.rccar.beans.TrackBean

import app.discovery.TrackInfoFragment
import app.discovery.TrackIntroduceFragment

/**
 * Track pager adapter.
 */
class TrackPagerAdapter(
    activity: AppCompatActivity,
    private val itemCount: Int,
    private var track: TrackBean?
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        // Position 0 gives the info page, and every other position, such as 1 or 2, gives the
        // introduce page.
        return if (position == 0) {
            TrackInfoFragment.newInstance(track)
        } else {
            TrackIntroduceFragment.newInstance(track)
        }
    }

    override fun getItemCount() = itemCount
}
