// Stand-in for App Inventor's WebViewer (its runtime is not served): a WebView in its form's content.
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewer implements Component
{
  private final WebView view;

  public WebViewer(Form container)
  {
    view = new WebView(container);
    container.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                              ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  public void HomeUrl(String url)
  {
    view.loadUrl(url);
  }

  // App Inventor's -2 is the parent's full size.
  public void Width(int width)
  {
    // Other values pass through unchanged, so App Inventor's -1 (automatic size) becomes Android's
    // -1 (MATCH_PARENT), unlike App Inventor.
    view.getLayoutParams().width = width == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
    view.requestLayout();
  }

  public void Height(int height)
  {
    view.getLayoutParams().height = height == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : height;
    view.requestLayout();
  }

  public void FollowLinks(final boolean follow)
  {
    view.setWebViewClient(new WebViewClient()
      {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url)
        {
          return !follow;
        }
      });
  }
}
