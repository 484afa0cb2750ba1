/*
 * Loads, unloads or reloads an Essbase application over JMX and reports the outcome as a string
 * map instead of throwing. The handler splits extraParams into location, component and instance,
 * builds an MBean ObjectName from them, then invokes one no-argument operation picked by actionId.
 * Each path fills respMessageStr and exitCode, with "0" meaning success and "1" meaning failure.
 */
package oracle.sysman.emai.model.essbase;

import java.util.HashMap;
import java.util.Map;

import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class FMWEssbaseProcessControl
 {

  public FMWEssbaseProcessControl() 
  {
  }

  
   /**
   *  APIs for Essbase Process Control
   * 	@param params
   *		A map containing the following parameters
   *		Required parameters:
   *			JMXConnection - the JMX connection
   *			actionId - operation id
   *			extraParams - "location;componentName;instanceName"
   *
   * 	@return
   *		A map containing exitCode and respMessageStr
   *
   */
  public Map<String,String> handleRepoProcessControl(Map<String,Object> params) {

    String target = (String)params.get("target");  
    String targetType = (String)params.get("type");
    String actionId = (String)params.get("actionId");
    MBeanServerConnection repoJMXConn = (MBeanServerConnection)params.get("JMXConnection");
    String extraParams = (String)params.get("extraParams"); // This is required to build the Extended Mbean name
    ObjectName objName = null;
    Map<String,String> response = new HashMap<String, String>();
    try 
    {
    	// String.split drops trailing empty fields, so "loc;comp;" gives two parts and fails the
    	// length check below; any fields after the third are ignored.
    	String [] extended_params = extraParams.split(";");
  
    	if (extended_params.length < 3)
     	{
        	response.put("respMessageStr","Insufficient parameters");
        	response.put("exitCode", "1");
     		return response;
     	}
    	String location = extended_params[0];
    	String componentName = extended_params[1];
    	String instanceName = extended_params[2];

    	// For example, "L1;essbase1;inst1" yields
    	// "oracle.as.management.mbeans:Location=L1,componentname=essbase1,instancename=inst1,name=EssbaseAppConfigMXBean,type=essbaseApp".
    	String ESSBASE_APP_MBEAN = "oracle.as.management.mbeans:Location=" + location + 
								   ",componentname=" + componentName + 
								   ",instancename=" + instanceName + 
								   ",name=EssbaseAppConfigMXBean,type=essbaseApp";

      // Values are not quoted, so a comma, equals sign or colon inside a field can make the name
      // malformed, which the catch below reports as exitCode "1".
      objName = new ObjectName(ESSBASE_APP_MBEAN);
    }
	catch (MalformedObjectNameException e) 
	{
        response.put("respMessageStr",e.getLocalizedMessage());
        response.put("exitCode", "1");
        return response;
    }
   
   try
    {
      // Only "shutdown" and "start" are matched exactly; any other actionId, including null, falls
      // through to actionReload.
      if ("shutdown".equals(actionId))
        repoJMXConn.invoke(objName,"actionUnload", null, null);
      else if ("start".equals(actionId))
        repoJMXConn.invoke(objName,"actionLoad", null, null);
      else 
         repoJMXConn.invoke(objName,"actionReload", null, null);
    }
    catch(Exception e)
    {
        // Any invoke failure, such as a connection error or an exception raised by the MBean,
        // becomes exitCode "1" carrying that exception's message.
        response.put("respMessageStr",e.getLocalizedMessage());
        response.put("exitCode", "1");
        return response;
    }

    response.put("respMessageStr","Success");
    response.put("exitCode", "0");
    return response;
  }

}
