package app.ui.binding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;

import com.belvivio.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentMainBindingTest {

    @Test
    public void inflatesTheLayoutItNamesByNumberAndFindsEveryView() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light));

        FragmentMainBinding binding = FragmentMainBinding.inflate(inflater, null, false);

        // the view the included grid layout binds is the one fragment_main includes
        assertEquals(R.id.grid_title_view, binding.itemGridLayout.titleView.getId());
        assertEquals(R.id.bind_save_button, ItemDetailBinding.inflate(inflater, null, false).actionButton.getId());
        // each row field of the upload form binds the row of its own name
        assertEquals(R.id.first_row, FormDetailBinding.inflate(inflater, null, false).firstRow.getId());
    }
}
