/*
 * Checks that LoadingObserver hides the loading view when a result arrives and passes the result
 * to handleResult. It also checks that the observer shows the empty view only for a network error.
 * The observer gets no view or activity argument, so the test relies on it reaching the activity
 * opened in openScreen. That activity's content holds views carrying the ll_loading and fl_empty
 * ids.
 */
package app.network.observer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galveren.network.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.network.error.ExceptionHandler.ApiException;
import app.network.error.ExceptionHandler.ErrorCode;

@RunWith(RobolectricTestRunner.class)
public class LoadingObserverTest {

    private View loading;
    private View empty;
    private String handled;

    @Before
    public void openScreen() {
        // setup drives the activity through create, start and resume, so it is the current
        // activity when the observer looks for its views.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        loading = new ConstraintLayout(activity);
        loading.setId(R.id.ll_loading);
        empty = new FrameLayout(activity);
        empty.setId(R.id.fl_empty);
        // The empty view starts hidden, so VISIBLE after the error shows that the observer changed
        // it.
        empty.setVisibility(View.GONE);
        root.addView(loading);
        root.addView(empty);
        activity.setContentView(root);
    }

    private LoadingObserver<String> observer() {
        return new LoadingObserver<String>() {
            @Override
            public void handleResult(String result) {
                // Records what the observer passed on, for the assertions.
                handled = result;
            }
        };
    }

    @Test
    public void resultHidesLoadingAndIsHandled() {
        observer().onNext("house");

        assertEquals(View.GONE, loading.getVisibility());
        assertEquals("house", handled);
    }

    @Test
    public void onlyNetworkErrorShowsTheEmptyView() {
        LoadingObserver<String> observer = observer();
        observer.onError(new ApiException(new RuntimeException(), ErrorCode.NETWORK_ERROR));
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, empty.getVisibility());

        // A later non-network error hides the empty view again, so the observer sets the empty
        // view's visibility on each error instead of only ever showing it.
        observer.onError(new ApiException(new RuntimeException(), ErrorCode.HTTP_ERROR));
        assertEquals(View.GONE, empty.getVisibility());
    }
}
