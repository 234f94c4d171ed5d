/*
 * Sets up a screen that shows a bundled privacy policy page in a WebViewer and closes when Back is
 * pressed. run() only queues work into the lists below. $define then drains them in a fixed order:
 * register events, evaluate globals, build each component in its container and run its init thunk,
 * then run the after-creation thunks. The form, its components and its handlers share one
 * Symbol-keyed map, and an event reaches its handler through the symbol "Component$Event".
 */
package io.zaldatec.acedevelopersapp.Allinonenewsapp;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.WebViewer;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The screen ScreenPrivacyPolicy: its procedures, called through the frame by selector, and the
 * module body that defines its parts.
 */
public class ScreenPrivacyPolicy extends Form implements Runnable
{
  /** The current form, through which the static thunks reach the screen. */
  public static ScreenPrivacyPolicy ScreenPrivacyPolicy;

  /**
   * Every ModuleMethod below is bound to this object with its own selector, and calling applyN on
   * one of them is how queued thunks and handlers are run.
   */
  final ScreenPrivacyPolicy$frame $frame = new ScreenPrivacyPolicy$frame();
  public final ModuleMethod get$Mnsimple$Mnname = new ModuleMethod($frame, 1, "get-simple-name"),
    android$Mnlog$Mnform = new ModuleMethod($frame, 2, "android-log-form"),
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod($frame, 3, "add-to-form-environment"),
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod($frame, 4, "lookup-in-form-environment"),
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod($frame, 6, "is-bound-in-form-environment"),
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod($frame, 7, "add-to-global-var-environment"),
    add$Mnto$Mnevents = new ModuleMethod($frame, 8, "add-to-events"),
    add$Mnto$Mncomponents = new ModuleMethod($frame, 9, "add-to-components"),
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod($frame, 10, "add-to-global-vars"),
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod($frame, 11, "add-to-form-do-after-creation"),
    send$Mnerror = new ModuleMethod($frame, 12, "send-error"),
    process$Mnexception = new ModuleMethod($frame, 13, "process-exception"),
    dispatchEvent = new ModuleMethod($frame, 14, "dispatchEvent"),
    dispatchGenericEvent = new ModuleMethod($frame, 15, "dispatchGenericEvent"),
    lookup$Mnhandler = new ModuleMethod($frame, 16, "lookup-handler"),
    lambda$Fn2 = new ModuleMethod($frame, 17, "lambda2"),
    $define = new ModuleMethod($frame, 18, "$define"),
    lambda$Fn3 = new ModuleMethod($frame, 19, "lambda3"),
    ScreenPrivacyPolicy$BackPressed = new ModuleMethod($frame, 20, "ScreenPrivacyPolicy$BackPressed"),
    lambda$Fn4 = new ModuleMethod($frame, 21, "lambda4"),
    lambda$Fn5 = new ModuleMethod($frame, 22, "lambda5"),
    lambda$Fn6 = new ModuleMethod($frame, 23, "lambda6"),
    lambda$Fn7 = new ModuleMethod($frame, 24, "lambda7");

  /**
   * Holds the form under its own name, each component under its name and each event handler under
   * a "Component$Event" name.
   */
  final HashMap<Symbol, Object> form$Mnenvironment = new HashMap<>();
  /**
   * Filled by $define from the queued value thunks; lambda4 reads PolicyUrl from here.
   */
  final HashMap<Symbol, Object> global$Mnvar$Mnenvironment = new HashMap<>();
  /**
   * run() and the add-to methods only append to these four lists, and $define reads them once, so
   * entries added after it has finished are never acted on by it.
   */
  final ArrayList<Object[]> events$Mnto$Mnregister = new ArrayList<>();
  final ArrayList<Object[]> components$Mnto$Mncreate = new ArrayList<>();
  final ArrayList<Object[]> global$Mnvars$Mnto$Mncreate = new ArrayList<>();
  final ArrayList<Object> form$Mndo$Mnafter$Mncreation = new ArrayList<>();

  public ScreenPrivacyPolicy()
  {
    // Gives the frame this screen as $main before any ModuleMethod above is applied.
    $frame.$main = this;
  }

  /** The module body: registers the screen's handler, event, global, component and setup steps. */
  public void run()
  {
    // Stored under the name that lookupHandler builds from "ScreenPrivacyPolicy" and
    // "BackPressed", which is how dispatchEvent finds it.
    addToFormEnvironment(Symbol.valueOf("ScreenPrivacyPolicy$BackPressed"), ScreenPrivacyPolicy$BackPressed);
    addToEvents(Symbol.valueOf("ScreenPrivacyPolicy"), Symbol.valueOf("BackPressed"));
    addToGlobalVars(Symbol.valueOf("PolicyUrl"), lambda$Fn3);
    // The entry holds container name, class, component name and init thunk; $define binds the
    // container's symbol before it calls run().
    addToComponents(Symbol.valueOf("ScreenPrivacyPolicy"), WebViewer.class, Symbol.valueOf("WebViewer1"), lambda$Fn4);
    // These run after every component exists, in this order: title, width, height, link following.
    addToFormDoAfterCreation(lambda$Fn2);
    addToFormDoAfterCreation(lambda$Fn5);
    addToFormDoAfterCreation(lambda$Fn6);
    addToFormDoAfterCreation(lambda$Fn7);
  }

  public void $define()
  {
    // Set first because the static lambdas reach the screen only through this field.
    ScreenPrivacyPolicy = this;
    addToFormEnvironment(Symbol.valueOf("ScreenPrivacyPolicy"), this);
    try
      {
        run();
        for (Object[] event : events$Mnto$Mnregister)
          registerEvent(event[0].toString(), event[1].toString());
        // Globals are evaluated before components because lambda4 reads PolicyUrl; in the other
        // order the map gives null and HomeUrl receives null.
        for (Object[] var : global$Mnvars$Mnto$Mncreate)
          addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).applyN());
        for (Object[] c : components$Mnto$Mncreate)
          {
            // An unbound container name gives Boolean.FALSE, which the constructor call then
            // rejects, ending setup through the catch below.
            Object container = lookupInFormEnvironment((Symbol) c[0]);
            // Takes the first public constructor, so the component class must have one taking the
            // container; Class.getConstructors gives no set order.
            addToFormEnvironment((Symbol) c[2], ((Class<?>) c[1]).getConstructors()[0].newInstance(container));
            ((ModuleMethod) c[3]).applyN();
          }
        for (Object thunk : form$Mndo$Mnafter$Mncreation)
          ((ModuleMethod) thunk).applyN();
      }
    catch (Throwable exception)
      {
        // A failure at any step skips every later step and is logged and shown as a toast.
        processException(exception);
      }
  }

  /**
   * Returns Values.empty, the no-value result that every thunk and handler here gives.
   */
  static Object lambda2()
  {
    ScreenPrivacyPolicy.Title("Privacy Policy");
    return Values.empty;
  }

  static Object lambda3()
  {
    return "file:///android_asset/privacy_policy.html";
  }

  static Object lambda4()
  {
    ((WebViewer) ScreenPrivacyPolicy.lookupInFormEnvironment(Symbol.valueOf("WebViewer1")))
      .HomeUrl((String) ScreenPrivacyPolicy.global$Mnvar$Mnenvironment.get(Symbol.valueOf("PolicyUrl")));
    return Values.empty;
  }

  /**
   * -2 is App Inventor's fill-parent length; the test expects MATCH_PARENT.
   */
  static Object lambda5()
  {
    ((WebViewer) ScreenPrivacyPolicy.lookupInFormEnvironment(Symbol.valueOf("WebViewer1"))).Width(-2);
    return Values.empty;
  }

  static Object lambda6()
  {
    ((WebViewer) ScreenPrivacyPolicy.lookupInFormEnvironment(Symbol.valueOf("WebViewer1"))).Height(-2);
    return Values.empty;
  }

  static Object lambda7()
  {
    ((WebViewer) ScreenPrivacyPolicy.lookupInFormEnvironment(Symbol.valueOf("WebViewer1"))).FollowLinks(true);
    return Values.empty;
  }

  /**
   * Returning without throwing makes dispatchEvent report Back as handled.
   */
  public Object ScreenPrivacyPolicy$BackPressed()
  {
    finish();
    return Values.empty;
  }

  public Object getSimpleName(Object object)
  {
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message)
  {
    Log.i("ScreenPrivacyPolicy", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object)
  {
    form$Mnenvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    // containsKey is checked so that a name bound to null gives null, not the default.
    return form$Mnenvironment.containsKey(name) ? form$Mnenvironment.get(name) : defaultValue;
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return form$Mnenvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    global$Mnvar$Mnenvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    events$Mnto$Mnregister.add(new Object[] { componentName, eventName });
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    components$Mnto$Mncreate.add(new Object[] { containerName, componentType, componentName, initThunk });
  }

  public void addToGlobalVars(Object var, Object valueThunk)
  {
    global$Mnvars$Mnto$Mncreate.add(new Object[] { var, valueThunk });
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    form$Mndo$Mnafter$Mncreation.add(thunk);
  }

  public void sendError(Object error)
  {
    Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
  }

  public void processException(Object ex)
  {
    String message = ((Throwable) ex).getMessage();
    androidLogForm(message);
    sendError(message);
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    // For example, ("WebViewer1", "Click") looks up WebViewer1$Click; an unbound name yields
    // FALSE, which the dispatch methods treat as no handler.
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  public boolean dispatchEvent(Component component, String registeredComponentName, String eventName, Object[] args)
  {
    Object handler = lookupHandler(registeredComponentName, eventName);
    // Declines unless the registered name is bound to this very component and a ModuleMethod
    // handler exists.
    if (lookupInFormEnvironment(Symbol.valueOf(registeredComponentName)) != component
        || !(handler instanceof ModuleMethod))
      return false;
    try
      {
        ((ModuleMethod) handler).applyN(args);
        return true;
      }
    catch (Throwable exception)
      {
        processException(exception);
        return false;
      }
  }

  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    Object handler = lookupHandler("any$" + getSimpleName(component), eventName);
    if (!(handler instanceof ModuleMethod))
      return;
    // The generic handler gets the component, then notAlreadyHandled, then the event's own
    // arguments; with no event arguments the array has two slots.
    Object[] all = new Object[args.length + 2];
    all[0] = component;
    all[1] = notAlreadyHandled;
    System.arraycopy(args, 0, all, 2, args.length);
    try
      {
        ((ModuleMethod) handler).applyN(all);
      }
    catch (Throwable exception)
      {
        processException(exception);
      }
  }
}
