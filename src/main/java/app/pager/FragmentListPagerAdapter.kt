package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Simple [FragmentPagerAdapter] adapter to hold a list of fragments directly.
 *
 * @property fragments the fragment list for the view pager.
 */
class FragmentListPagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>
) : FragmentPagerAdapter(fm) {

    override fun getCount() = fragments.size

    /**
     * Position must be below getCount(); any other value throws IndexOutOfBoundsException from the
     * list.
     */
    override fun getItem(position: Int) = fragments[position]
}
