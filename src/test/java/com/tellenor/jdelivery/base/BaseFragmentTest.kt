/*
 * Checks that BaseFragment's error view can be shown again after content replaced it, first on the
 * freshly added page and again after the page's view is rebuilt on return from the back stack. A
 * do-nothing PageFragment is hosted in a bare FragmentActivity, and visibility is read both from
 * the cl_error view found in the current view tree and from the binding's root.
 */
package com.tellenor.jdelivery.base

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.databinding.FragmentBaseRvBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {

    class PageFragment : BaseFragment<BaseViewModel, FragmentBaseRvBinding>() {
        override fun init() {}
    }

    @Test
    fun errorViewShowsEachTimeAlsoAfterThePageComesBackFromTheBackStack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = PageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Looks the view up through requireView on every call, because the page's view tree is
        // rebuilt after the back-stack return.
        fun error() = page.requireView().findViewById<View>(R.id.cl_error)!!.visibility
        page.showError()
        page.showContent()
        // Error, content, then error again, so the error view must come back after content has
        // hidden it.
        page.showError()
        assertEquals(View.VISIBLE, error())

        // another page on top, then back: the page's view is made anew around the same binding
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, PageFragment())
            .addToBackStack(null).commit()
        // commit only posts the transaction, so the main looper must run before the replacement
        // takes effect.
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        page.showError()
        assertEquals(View.VISIBLE, error())
        // While the error view shows, the binding's root stays GONE.
        assertEquals(View.GONE, page.mViewBinding.root.visibility)
    }
}
