// Example host. Arguments: JMX service URL, actionId, "location;componentName;instanceName".
import java.util.HashMap;
import java.util.Map;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import oracle.sysman.emai.model.essbase.FMWEssbaseProcessControl;

public class ProcessControlExample {
  public static void main(String[] args) throws Exception {
    // A missing first argument throws before any connection opens, while a missing second or third
    // throws inside the try, so the finally still closes the connector.
    JMXConnector connector = JMXConnectorFactory.connect(new JMXServiceURL(args[0]));
    try {
      Map<String, Object> params = new HashMap<String, Object>();
      // The handler receives the server connection itself, not the connector, under the same three
      // keys the test fills.
      params.put("JMXConnection", connector.getMBeanServerConnection());
      params.put("actionId", args[1]);
      params.put("extraParams", args[2]);
      // Prints the returned map, which the test shows carries exitCode and respMessageStr.
      System.out.println(new FMWEssbaseProcessControl().handleRepoProcessControl(params));
    } finally {
      connector.close();
    }
  }
}
