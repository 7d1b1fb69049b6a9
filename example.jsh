// Originates a channel on the manager and hangs it up again, printing what each action's events hold.
// Run with: jshell --class-path target/classes example.jsh
import com.norrinor.helios.manager.ManagerEvent;
import com.norrinor.helios.manager.actions.HangupAction;
import com.norrinor.helios.manager.actions.OriginateAction;

OriginateAction originate = new OriginateAction("127.0.0.1", 5038, "admin", "secret", "SIP/100", "ext", "200", "default", "1");
for (Object event : originate.events) System.out.println(((ManagerEvent) event).getText());
HangupAction hangup = new HangupAction("127.0.0.1", 5038, "admin", "secret", "SIP/100");
for (Object event : hangup.events) System.out.println(((ManagerEvent) event).getText());
/exit
