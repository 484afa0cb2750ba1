// Stand-in for the server that holds the application MBean, which can't be had here.
// Run on its own, the JDK's JMX agent serves it.
package essbase;

import java.lang.management.ManagementFactory;
import javax.management.MBeanServer;
import javax.management.ObjectName;

public class EssbaseServer {
  public interface EssbaseAppConfigMXBean {
    void actionLoad();
    void actionUnload();
    void actionReload();
    boolean isLoaded();
  }

  public static class EssbaseAppConfig implements EssbaseAppConfigMXBean {
    private final String name;
    private boolean loaded;

    EssbaseAppConfig(String name) { this.name = name; }

    public void actionLoad() { setLoaded(true); }
    public void actionUnload() { setLoaded(false); }
    public void actionReload() { setLoaded(false); setLoaded(true); }
    public boolean isLoaded() { return loaded; }

    private void setLoaded(boolean loaded) {
      this.loaded = loaded;
      System.out.println(name + (loaded ? " loaded" : " unloaded"));
    }
  }

  public static EssbaseAppConfig register(MBeanServer server, String location, String componentName,
      String instanceName) throws Exception {
    EssbaseAppConfig app = new EssbaseAppConfig(instanceName);
    server.registerMBean(app, new ObjectName("oracle.as.management.mbeans:Location=" + location
        + ",componentname=" + componentName + ",instancename=" + instanceName
        + ",name=EssbaseAppConfigMXBean,type=essbaseApp"));
    return app;
  }

  public static void main(String[] args) throws Exception {
    register(ManagementFactory.getPlatformMBeanServer(), args[0], args[1], args[2]);
    Thread.sleep(Long.MAX_VALUE);
  }
}
