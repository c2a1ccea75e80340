/*
 * Binds the photo fragment layout. inflate looks up four required views in a fixed order and
 * either builds the binding or throws, naming the first view it could not find. Fields use broad
 * types so that a second constructor can fill them from a LinearLayout-rooted layout with a plain
 * RecyclerView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lanbetec.photoeditor.picturelock.FastScrollRecyclerView.FastScrollRecyclerViewList;
import com.lanbetec.photoeditor.picturelock.R;

import app.util.ViewFinder;

public final class PhotoFragmentBinding {
  public final ViewGroup rootView;

  public final LinearLayout noDataLinearLayout;

  /**
   * Typed ViewGroup so it can hold either a FastScrollRecyclerViewList or a plain RecyclerView.
   */
  public final ViewGroup photoRecyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  // Fills the same fields from the views of another layout.
  public PhotoFragmentBinding(LinearLayout linearLayout, RecyclerView recyclerView,
      LinearLayout innerLayout, SwipeRefreshLayout swipeRefreshLayout) {
    // Here rootView is the LinearLayout root and photoRecyclerView a plain RecyclerView.
    this.noDataLinearLayout = innerLayout;
    this.rootView = linearLayout;
    this.photoRecyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public PhotoFragmentBinding(RelativeLayout rootView,
      LinearLayout noDataLinearLayout,
      FastScrollRecyclerViewList photoRecyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.noDataLinearLayout = noDataLinearLayout;
    this.photoRecyclerView = photoRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public static PhotoFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout params, and the caller must add
    // the returned root itself.
    View rootView = inflater.inflate(R.layout.photo_fragment, parent, false);
    // id holds the view id that was being looked up when a lookup fails.
    int id;
    // Each failed lookup breaks out with id still naming that view; success returns from inside,
    // so the code after the block runs only on failure.
    missingId: {
      id = R.id.noDataLinearLayout;
      LinearLayout noDataLinearLayout = ViewFinder.findView(id, rootView);
      if (noDataLinearLayout == null) {
        break missingId;
      }

      id = R.id.photoRecyclerView;
      FastScrollRecyclerViewList photoRecyclerView = ViewFinder.findView(id, rootView);
      if (photoRecyclerView == null) {
        break missingId;
      }

      // The Lottie loader is not stored in the binding, but binding still fails if the layout
      // lacks it.
      id = R.id.splash_loader;
      LottieAnimationView splashLoader = ViewFinder.findView(id, rootView);
      if (splashLoader == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewFinder.findView(id, rootView);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PhotoFragmentBinding((RelativeLayout) rootView, noDataLinearLayout,
          photoRecyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
