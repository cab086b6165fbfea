/*
 * Declares a startup step that builds a result from a Context, naming the steps it depends on and
 * a priority.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public abstract interface StartupTask<T>
  extends ThreadPolicy
{
  public abstract T create(Context paramContext);
  
  public abstract List<Class<? extends StartupTask<?>>> getDependencies();
  
  public abstract int getPriority();
}
