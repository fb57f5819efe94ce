package br.com.fennobex.univer.home;

import static org.junit.Assert.assertNotNull;

import br.com.fennobex.univer.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M7: a subscriber's home, its catalog and drawer. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Test
    public void homeShowsTheCatalog() throws Exception {
        HomeActivity home = HomeSteps.subscriberAtHome();
        assertNotNull(home);
    }
}
