/*
 * Serves a fixed list of BaseFragment pages to a ViewPager, taking the page count and each page by
 * index from mFragments, which the owner sets before attaching the adapter. setPrimaryItem keeps
 * mCurrentFragment on the page being shown, and destroy tears the pages down.
 */
package com.quavafen.stepaward.module.content.adapter

import android.os.Parcelable
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentTransaction

import com.quavafen.stepaward.business.fragment.BaseFragment

class ContentTabAdapter(fragmentManager: FragmentManager): FragmentStatePagerAdapter(fragmentManager){

    var mFragments: ArrayList<BaseFragment>? = null

    var mCurrentFragment: BaseFragment? = null

    private var mCurTransaction: FragmentTransaction? = fragmentManager.beginTransaction()

    override fun getCount(): Int {
        return mFragments?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        // This throws if mFragments is null, but getCount reports 0 in that case, so the pager
        // asks for no item.
        return mFragments!![position]
    }

    /**
     * Nothing is saved and nothing is restored, so page state is not carried over when the pager
     * is recreated.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    override fun saveState(): Parcelable? {
        return null
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
    }


    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        mCurrentFragment = obj as? BaseFragment
    }

    override fun finishUpdate(container: ViewGroup) {
        try {
            super.finishUpdate(container)
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * POSITION_NONE makes every notifyDataSetChanged drop and rebuild all pages instead of keeping
     * any.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    fun destroy() {
        mFragments?.run {
            try {
                for (fragment in this) {
                    fragment.onDestroy()
                }
            }catch (e: Exception) {

            }
            // The list is the one the owner assigned, so clearing it empties the owner's list too.
            // It runs even when an onDestroy call threw and ended the loop early.
            clear()
            mFragments = null
            mCurTransaction = null
        }
    }
}
