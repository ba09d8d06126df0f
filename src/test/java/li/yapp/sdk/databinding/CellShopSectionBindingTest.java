package li.yapp.sdk.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.test.core.app.ApplicationProvider;

import li.yapp.sdk.model.data.YLShopSectionCell;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/*
 * A section header of the shop list through the data-binding stand-in: inflated from layout cell_shop_section,
 * bound to a YLShopSectionCell whose colours are LiveData observed with a lifecycle owner.
 */
@RunWith(RobolectricTestRunner.class)
public class CellShopSectionBindingTest {

    /* YLApplication sets Firebase up at each start; in one test JVM the app starts once a test */
    @After
    public void clearFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    private static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void bindsTheCellAndFollowsItsLiveData() {
        Context context = ApplicationProvider.getApplicationContext();
        CellShopSectionBinding binding = CellShopSectionBinding.inflate(LayoutInflater.from(context));
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        YLShopSectionCell.DesignConfig config = new YLShopSectionCell.DesignConfig();
        config.getSectionTextColor().setValue(Color.RED);
        config.getSectionBackgroundColor().setValue(Color.GRAY);
        Owner owner = new Owner();
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        binding.setLifecycleOwner(owner);
        binding.setCell(new YLShopSectionCell("Tokyo", config));
        binding.executePendingBindings();

        assertEquals("Tokyo", binding.sectionText.getText().toString());
        assertEquals(Color.RED, binding.sectionText.getCurrentTextColor());
        assertEquals(Color.GRAY, ((ColorDrawable) binding.sectionContainer.getBackground()).getColor());

        // a new value of an observed LiveData rebinds on the main thread
        config.getSectionTextColor().setValue(Color.BLUE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.BLUE, binding.sectionText.getCurrentTextColor());

        // so does a new variable
        binding.setCell(new YLShopSectionCell("Osaka", config));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Osaka", binding.sectionText.getText().toString());
    }
}
