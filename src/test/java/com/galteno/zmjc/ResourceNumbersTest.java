/*
 * Checks that the raw integer resource ids written into other code still resolve to the intended
 * layout and string, and that the layout inflates with the expected views.
 */
package com.galteno.zmjc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource build keeps the numbers the code names resources by (app/dialog/DialogHelper.java). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceNumbersTest {

    @Test
    public void numbersInTheCodeNameTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        // getResourceName returns package:type/name, so each literal id is pinned to one named
        // resource.
        assertEquals("com.galteno.zmjc:layout/dialog_tv_list_bottom", context.getResources().getResourceName(2131493024));
        assertEquals("com.galteno.zmjc:string/adolescent_desc1", context.getResources().getResourceName(2131755085));
        // The string read through the literal must equal the one read through R.string, so both
        // refer to the same entry.
        assertEquals(context.getString(R.string.adolescent_desc1), context.getResources().getString(2131755085));

        // Inflating by the literal id must give a view whose root id is root_view and that
        // contains rv_list_tv.
        View sheet = LayoutInflater.from(context).inflate(2131493024, null);
        assertNotNull(sheet.findViewById(R.id.rv_list_tv));
        assertEquals(R.id.root_view, sheet.getId());
    }
}
