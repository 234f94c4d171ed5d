/*
 * Runs the screen under Robolectric and checks what setup produced: the title, the loaded policy
 * page with its size and link handling, Back closing the screen, and the Symbol environments.
 * Several tests call the screen's procedures through ModuleMethod.applyN, so argument checking and
 * error reporting take the same path as queued thunks and handlers.
 */
package io.zaldatec.acedevelopersapp.Allinonenewsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenPrivacyPolicyTest
{
  /**
   * JUnit makes a new test object for each test, so each test gets a freshly created and set-up
   * screen.
   */
  private final ScreenPrivacyPolicy screen = Robolectric.setupActivity(ScreenPrivacyPolicy.class);

  @Test
  public void openingShowsThePolicyPage()
  {
    assertEquals("Privacy Policy", screen.getTitle());
    ViewGroup content = screen.findViewById(android.R.id.content);
    // The WebViewer is the only view added to the content, so it is child 0.
    WebView view = (WebView) content.getChildAt(0);
    assertEquals("file:///android_asset/privacy_policy.html", view.getUrl());
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().height);
    // FollowLinks is the call that installs a WebViewClient.
    assertNotNull(shadowOf(view).getWebViewClient());
  }

  @Test
  public void backFinishesTheScreen()
  {
    Symbol name = Symbol.valueOf("ScreenPrivacyPolicy$BackPressed");
    Object backPressed = screen.lookupInFormEnvironment(name);
    // A handler that does not close the screen takes Back from Android.
    screen.addToFormEnvironment(name, screen.lambda$Fn3);
    // Android runs onBackPressed on the key up that follows a tracked key down, so both events are
    // sent.
    screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    assertFalse(screen.isFinishing());
    // Putting the original handler back lets the same key presses finish the screen.
    screen.addToFormEnvironment(name, backPressed);
    screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    assertTrue(screen.isFinishing());
  }

  @Test
  public void formEnvironmentBindsAndLooksUpSymbols() throws Throwable
  {
    Symbol name = Symbol.valueOf("Name");
    // One argument goes through match1, and the boolean result arrives boxed.
    assertEquals(Boolean.FALSE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(name));
    assertEquals(Boolean.FALSE, screen.lookup$Mnin$Mnform$Mnenvironment.applyN(name));
    // With a second argument, an unbound name gives that default instead of FALSE.
    assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.applyN(name, "none"));
    screen.add$Mnto$Mnform$Mnenvironment.applyN(name, "value");
    assertEquals(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(name));
    assertEquals("value", screen.lookup$Mnin$Mnform$Mnenvironment.applyN(name));
    assertEquals("value", screen.lookup$Mnin$Mnform$Mnenvironment.applyN(name, "none"));
    try
      {
        // A String where a Symbol is needed is rejected before the call, as a WrongType naming
        // argument 1.
        screen.add$Mnto$Mnform$Mnenvironment.applyN("Name", "value");
        fail();
      }
    catch (WrongType e)
      {
        assertTrue(e.getMessage().startsWith("argument #1 (Name) to 'add-to-form-environment'"));
      }
  }

  @Test
  public void globalVariablesAreBound() throws Throwable
  {
    // Bound by $define from lambda3 during setup.
    assertEquals("file:///android_asset/privacy_policy.html",
                 screen.global$Mnvar$Mnenvironment.get(Symbol.valueOf("PolicyUrl")));
    screen.add$Mnto$Mnglobal$Mnvar$Mnenvironment.applyN(Symbol.valueOf("Count"), 1);
    assertEquals(1, screen.global$Mnvar$Mnenvironment.get(Symbol.valueOf("Count")));
  }

  @Test
  public void dispatchEventRunsTheHandlerOfTheBoundComponent() throws Throwable
  {
    Object viewer = screen.lookupInFormEnvironment(Symbol.valueOf("WebViewer1"));
    // lookup-in-form-environment as the handler: it runs with a symbol and throws without one.
    screen.addToFormEnvironment(Symbol.valueOf("WebViewer1$Click"), screen.lookup$Mnin$Mnform$Mnenvironment);
    Object[] good = { Symbol.valueOf("WebViewer1") };
    // False because the screen, not the viewer, is passed as the component bound to WebViewer1.
    assertEquals(Boolean.FALSE, screen.dispatchEvent.applyN(screen, "WebViewer1", "Click", good));
    // False because no WebViewer1$Scroll handler is bound.
    assertEquals(Boolean.FALSE, screen.dispatchEvent.applyN(viewer, "WebViewer1", "Scroll", good));
    assertEquals(Boolean.TRUE, screen.dispatchEvent.applyN(viewer, "WebViewer1", "Click", good));
    // 7 is not a Symbol, so the handler throws; dispatchEvent shows the message as a toast and
    // returns false.
    assertEquals(Boolean.FALSE, screen.dispatchEvent.applyN(viewer, "WebViewer1", "Click", new Object[] { 7 }));
    assertEquals("argument #1 (7) to 'lookup-in-form-environment' has wrong type", ShadowToast.getTextOfLatestToast());
    // add-to-events as the generic handler records what it receives.
    screen.addToFormEnvironment(Symbol.valueOf("any$WebViewer$Click"), screen.add$Mnto$Mnevents);
    screen.dispatchGenericEvent.applyN(viewer, "Click", Boolean.FALSE, new Object[0]);
    // Index 1, since run() queued the BackPressed event at index 0; the handler name
    // any$WebViewer$Click comes from the viewer's simple class name.
    Object[] received = screen.events$Mnto$Mnregister.get(1);
    assertSame(viewer, received[0]);
    assertEquals(false, received[1]);
  }

  @Test
  public void processExceptionShowsTheMessage() throws Throwable
  {
    assertEquals("ScreenPrivacyPolicy", screen.get$Mnsimple$Mnname.applyN(screen));
    screen.process$Mnexception.applyN(new RuntimeException("failed"));
    assertEquals("failed", ShadowToast.getTextOfLatestToast());
  }
}
