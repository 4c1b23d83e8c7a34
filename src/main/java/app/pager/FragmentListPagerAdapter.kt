package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.q_2

/**
 * Simple [q_2] adapter to hold a list of fragments directly.
 *
 * @property fragments the fragment list for the view pager.
 */
class FragmentListPagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>
) : q_2(fm) {

    override fun getCount() = fragments.size

    /**
     * Position must be below getCount(); any other value throws IndexOutOfBoundsException from the
     * list.
     */
    override fun getItem(position: Int) = fragments[position]
}
