/*
 * Tests FMWEssbaseProcessControl against a fresh in-process MBeanServer: each test registers a
 * stub application MBean, calls the handler with an actionId and a "location;component;instance"
 * string, and checks exitCode and respMessageStr of the answer. JUnit builds a new instance per
 * test, so registrations never leak between tests.
 */
package oracle.sysman.emai.model.essbase;

import static org.junit.Assert.*;

import essbase.EssbaseServer;
import java.util.HashMap;
import java.util.Map;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import org.junit.Test;

public class FMWEssbaseProcessControlTest {
  private final MBeanServer server = MBeanServerFactory.newMBeanServer();

  private Map<String, String> call(String actionId, String extraParams) {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("JMXConnection", server);
    params.put("actionId", actionId);
    params.put("extraParams", extraParams);
    return new FMWEssbaseProcessControl().handleRepoProcessControl(params);
  }

  private static void assertAnswer(String exitCode, String message, Map<String, String> answer) {
    assertEquals(exitCode, answer.get("exitCode"));
    assertEquals(message, answer.get("respMessageStr"));
  }

  @Test
  public void startShutdownAndReloadChangeTheApplication() throws Exception {
    // Calls run in order on one MBean, so each check sees the state the previous action left.
    EssbaseServer.EssbaseAppConfig app = EssbaseServer.register(server, "loc", "comp", "app1");
    assertAnswer("0", "Success", call("start", "loc;comp;app1"));
    assertTrue(app.isLoaded());
    assertAnswer("0", "Success", call("shutdown", "loc;comp;app1"));
    assertFalse(app.isLoaded());
    assertAnswer("0", "Success", call("reload", "loc;comp;app1"));
    assertTrue(app.isLoaded());
  }

  @Test
  public void errorsAnswerExitCodeOne() throws Exception {
    EssbaseServer.register(server, "loc", "comp", "app1");
    // An empty instance field counts as missing; the next two lines check only the exit code, for
    // a component holding "=" and an unregistered instance.
    assertAnswer("1", "Insufficient parameters", call("start", "loc;comp;"));
    assertEquals("1", call("start", "loc;a=b;app1").get("exitCode"));
    assertEquals("1", call("start", "loc;comp;other").get("exitCode"));
  }
}
