package br.com.fennobex.looke.chromecast.controls;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.chromecast.trackselector.TrackSelectorActivity;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

/**
 * Define the main expanded controls activity for the application
 *
 */
public class DefaultExpandedControlsActivity  extends ExpandedControllerActivity {

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    // The parent builds the controller layout, so the button slots exist only after this call.
    super.onCreate(savedInstanceState);

    // Slot 0 of the expanded controller's button bar is reused as the subtitle button.
    ImageView subtitle = getButtonImageViewAt(0);
    subtitle.setImageResource(R.drawable.cast_ic_expanded_controller_closed_caption);
    subtitle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Start Track Selector activity
        Intent intent = new Intent(DefaultExpandedControlsActivity.this, TrackSelectorActivity.class);
        startActivity(intent);
      }
    });

    // The custom controller updates the button's activated state on each media status update.
    MyCustomUIController myCustomUIController = new MyCustomUIController(subtitle);
    getUIMediaController().bindViewToUIController(subtitle, myCustomUIController);
  }

    /**
     * Called when the options menu is first created. This is only called once the first time the
     * menu is displayed.
     *
     * Inflate the menu and configure the media router action provider.
     *
     * @param menu Options menu in which to place items.
     * @return You must return true for the menu to be displayed;
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Keep the media route menu item definition.
        super.onCreateOptionsMenu(menu);

        // Inflate new menu items
        getMenuInflater().inflate(R.menu.live_player, menu);

        // Register the cast button used to open the Cast device selection dialog.
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);

        // Returning true is what makes the menu show, with the parent's items kept alongside the
        // inflated ones.
        return true;
    }

  // You can create a private class in this custom controls activity that extends {@link UIController} to add a custom button
  private class MyCustomUIController extends UIController {

    /**
     * The view whose activated state mirrors the cast connection state.
     */
    final View mView;

    public MyCustomUIController(View view) {
      this.mView = view;
    }

    /**
     * Called by the UI media controller on each status change. It reads the shared CastContext
     * state each time.
     */
    @Override
    public void onMediaStatusUpdated() {
      // Start the button deactivated
      mView.setActivated(false);

      // Activate the button only while connecting or connected to a Cast device
      int castState = CastContext.getSharedInstance(DefaultExpandedControlsActivity.this).getCastState();
      // States outside the listed cases keep the false set just above.
      switch (castState) {
        case CastState.NOT_CONNECTED:
          mView.setActivated(false);
          break;
        case CastState.NO_DEVICES_AVAILABLE:
          mView.setActivated(false);
          break;
        case CastState.CONNECTING:
        case CastState.CONNECTED:
          mView.setActivated(true);
          break;
        default:
          break;
      }
    }
  }
}
