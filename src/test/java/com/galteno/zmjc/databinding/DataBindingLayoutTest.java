/*
 * Inflates the go-get sign-in popup through DataBindingUtil on Robolectric and checks that the
 * mapper built the generated Impl class, bound its views and left the binding on the root.
 */
package com.galteno.zmjc.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.galteno.zmjc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A data-binding layout inflates through DataBindingUtil with its tagged and id'd views mapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayoutTest {

    @Test
    public void goGetPopupLayoutMapsItsViewsThroughTheMapper() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // With no parent and attachToParent false, the inflated view itself is the root that gets
        // bound.
        PopSignInGoGetLayoutBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.pop_sign_in_go_get_layout, null, false);

        assertTrue(binding instanceof PopSignInGoGetLayoutBindingImpl);
        assertNotNull(binding.buttonLq);
        assertNotNull(binding.textOnlyReward);
        assertNotNull(binding.image7day1);
        // Getting the same instance back from the root means a later bind of that view returns
        // this binding instead of making a second one.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }
}
