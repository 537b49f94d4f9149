/*
 * Checks what a visitor sees on the home screen before logging in. There are nine tiles and the
 * login label's text. A tile that needs an account only shows a toast, while tile 0 opens the
 * doctor museum screen.
 */
package com.vallarel.healthyhaining;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeScreenTest extends ScreenTest {

    @Test
    public void visitorSeesNineTilesAndOnlyOpenServices() throws Exception {
        MainActivity main = start(MainActivity.class);
        GridView grid = main.findViewById(R.id.main_gridview_item);
        assertEquals(9, grid.getAdapter().getCount());
        assertEquals("请登录", text(main, R.id.login_tv));

        shadowOf(grid).performItemClick(1);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Robolectric's getNextStartedActivity removes the intent it returns, so null here proves
        // tile 1 started nothing and leaves only tile 0's start for the next check.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        shadowOf(grid).performItemClick(0);
        assertEquals(DoctorMuseumHospitalActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
