// Stand-in for App Inventor's Form (its runtime is not served): the screen's activity. It runs the
// screen's $define when created and raises the screen's BackPressed event on Back.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class Form extends Activity implements Component
{
  // Event name to the names of the components registered for it.
  private final HashMap<String, ArrayList<String>> registeredEvents = new HashMap<>();

  public abstract void $define();

  public abstract boolean dispatchEvent(Component component, String registeredComponentName, String eventName, Object[] args);

  public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);

  @Override
  protected void onCreate(Bundle icicle)
  {
    super.onCreate(icicle);
    $define();
  }

  public void registerEvent(String componentName, String eventName)
  {
    registeredEvents.computeIfAbsent(eventName, k -> new ArrayList<>()).add(componentName);
  }

  public void Title(String title)
  {
    setTitle(title);
  }

  @Override
  public void onBackPressed()
  {
    boolean handled = false;
    for (String name : registeredEvents.getOrDefault("BackPressed", new ArrayList<>()))
      handled |= dispatchEvent(this, name, "BackPressed", new Object[0]);
    dispatchGenericEvent(this, "BackPressed", !handled, new Object[0]);
    if (!handled)
      super.onBackPressed();
  }
}
