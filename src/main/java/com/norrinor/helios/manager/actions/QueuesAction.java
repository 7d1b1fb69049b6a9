/*
 * Requests the Queues listing and turns its plain-text reply into a single ManagerEvent of
 * numbered key/value lines. A blank line opens the next queue block (index). The block's first
 * line is a summary split into fields by token position. Following lines are members until a line
 * containing "Callers", then callers. Keys carry the queue index and a per-block member or caller
 * count, such as "Status2-3". Two blank lines in a row store the event, set success and log off.
 * Every line and field is also echoed to standard output.
 */
package com.norrinor.helios.manager.actions;

import com.norrinor.helios.manager.ManagerEvent;
import com.norrinor.helios.manager.ManagerSession;
import com.norrinor.helios.manager.ManagerSessionException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QueuesAction extends ManagerSession {
  public int id = ((int) ((Math.random() * 100) + 1));
  public boolean success = false;
  public ArrayList events = new ArrayList();
  private PrintWriter pw = null;
  private BufferedReader br = null;

  public QueuesAction(String hostname, int port, String username,
      String secret) throws UnknownHostException, IOException,
      ManagerSessionException {
    super(hostname, port);
    this.pw = this.out;
    this.br = this.in;
    super.login(username, secret);

    pw.println("Action: Queues");
    pw.println("ActionID: " + id);
    pw.println("");

    String line = new String();
    StringBuffer buf = new StringBuffer();
    // Only this one line is consumed before the loop; no Response or ActionID lines are read
    // separately.
    String blank = in.readLine();
    // Seeded non-empty so a blank first line cannot end the listing.
    String lastline = "lastline";
    // linenum 1 means the next non-empty line is a block's summary line; it is set to 0 once that
    // line is parsed.
    int linenum = 1;
    int index = 1;
    boolean membersdone = false;
    int membercount = 1;
    int callercount = 1;
    int callermatcherindex = 0;
    int matcherindex = 0;
    int membermatcherindex = 0;
    boolean takencalls = false;
    boolean callersdone = false;
    Pattern pattern = null;
    Matcher matcher = null;
    Matcher membermatcher = null;
    Matcher submatcher = null;
    String subline = new String();

    while (true) {
      line = readLine();
      System.out.println(line);
      // Two consecutive blank lines end the listing; all queues go into one event built from buf.
      if (line.equals("") && lastline.equals("")) {
        System.out.println(membersdone);
        ManagerEvent event = new ManagerEvent(buf.toString());
        events.add(event);
        buf.delete(0, buf.length());
        System.out.println("New event");
        System.out.println(event.getXML());
        success = true;
        super.logoff();
        break;
      }
      // A blank previous line starts a new block: the second queue gets index 2, and its field
      // counters reset on its summary line.
      if (lastline.equals("")) {
        index++;
        linenum = 1;
      }
      if (!(line.equals(""))) {
        if (linenum == 1) {
          membersdone = false;
          callersdone = false;
          membercount = 1;
          callercount = 1;
          matcherindex = 0;
          if (index >= 2) {
            matcher.reset();
          }

          // A token is a run of non-space characters plus the one whitespace after it, so a line's
          // final word is only a token if whitespace follows it. matcherindex picks fields by
          // token position.
          pattern = Pattern.compile("\\S+?\\s");
          matcher = pattern.matcher(line);
          while (matcher.find()) {
            if (matcherindex == 0) {
              String queuename = "Queuename" + index + ": " + matcher.group();
              buf.append(queuename + "\n");
              System.out.println(queuename);
            } else if (matcherindex == 2) {
              String numcalls = "Numcalls" + index + ": " + matcher.group();
              buf.append(numcalls + "\n");
              System.out.println(numcalls);
            } else if (matcherindex == 5) {
              // Cuts the last two characters, the second of which is the separating whitespace:
              // "5) " becomes "5".
              String maxcalls =
                  "Maxcalls"
                      + index
                      + ": "
                      + matcher.group().substring(0,
                          matcher.group().length() - 2);
              buf.append(maxcalls + "\n");
              System.out.println(maxcalls);
            } else if (matcherindex == 7) {
              // Drops the first character and the last two: "(abc) " becomes "abc".
              String strategy = "Strategy"
                  + index
                  + ": "
                  + matcher.group().substring(1, matcher.group().length() - 2);
              buf.append(strategy + "\n");
              System.out.println(strategy);
            } else if (matcherindex == 9) {
              String holdtime = "Holdtime"
                  + index
                  + ": "
                  + matcher.group().substring(1, matcher.group().length() - 2);
              buf.append(holdtime + "\n");
              System.out.println(holdtime);
            } else if (matcherindex == 11) {
              // Drops two characters at each end: "ab12, " has length 6, so substring(2, 4) gives
              // "12".
              String w = "W"
                  + index
                  + ": "
                  + matcher.group().substring(2, matcher.group().length() - 2);
              buf.append(w + "\n");
              System.out.println(w);
            } else if (matcherindex == 12) {
              String c = "C"
                  + index
                  + ": "
                  + matcher.group().substring(2, matcher.group().length() - 2);
              buf.append(c + "\n");
              System.out.println(c);
            } else if (matcherindex == 13) {
              String a = "A"
                  + index
                  + ": "
                  + matcher.group().substring(2, matcher.group().length() - 2);
              buf.append(a + "\n");
              System.out.println(a);
            } else if (matcherindex == 14) {
              String sl = "SL"
                  + index
                  + ": "
                  + matcher.group().substring(3, matcher.group().length() - 2);
              buf.append(sl + "\n");
              System.out.println(sl);
            } else if (matcherindex >= 15) {
              matcher.reset();
              matcherindex = 0;
              pattern = Pattern.compile("\\S+$");
              matcher = pattern.matcher(line);
              while (matcher.find()) {
                String slwithin =
                    "SLWithin"
                        + index
                        + ": "
                        + matcher.group().substring(0,
                            matcher.group().length() - 1);
                buf.append(slwithin + "\n");
                System.out.println(slwithin);
              }
            }

            matcherindex++;
          }
          // Clearing linenum routes later lines of this block to the member or caller branches.
          // The continue skips the lastline assignment at the bottom, so it is made here.
          linenum = 0;
          matcher.reset();
          lastline = line;
          continue;
        } else if (line.contains("Callers")) {
          membersdone = true;
          matcher.reset();
        }

        if (!membersdone) {
          // A member line needs six whitespace characters in a row. ".*" runs to the line end, so
          // there is at most one match per line and membercount rises once per such line.
          pattern = Pattern.compile("\\s{6}.*");
          matcher = pattern.matcher(line);
          while (matcher.find()) {
            // Spaces inside the first parenthesised group are removed and written back into line,
            // so "(a b c)" becomes one token "(abc)" and later token positions do not shift.
            pattern = Pattern.compile("\\(.*?\\)");
            submatcher = pattern.matcher(matcher.group().trim());
            submatcher.find();
            subline = submatcher.group().replace(" ", "");
            line = line.replace(submatcher.group(), subline);
            pattern = Pattern.compile("\\S+?\\s");
            membermatcher = pattern.matcher(line);

            while (membermatcher.find()) {
              if (membermatcherindex == 0) {
                String channel = "Channel"
                    + index + "-" + membercount + ": " + membermatcher.group();
                buf.append(channel + "\n");
                System.out.println(channel);
              } else if (membermatcherindex == 1) {
                // Keeps the text between the first character and the last two.
                String status = "Status"
                    + index + "-" + membercount + ": "
                    + membermatcher.group().substring(1,
                        membermatcher.group().length() - 2);
                buf.append(status + "\n");
                System.out.println(status);
              } else if (membermatcherindex == 4) {
                // A fifth token containing "no" is stored as "None". Any other value sets
                // takencalls, which this method never clears, so from then on the ninth token is
                // read as LastCall for this member and every later one.
                if (membermatcher.group().contains("no")) {
                  String callstaken = "CallsTaken"
                      + index + "-" + membercount + ": " + "None";
                  buf.append(callstaken + "\n");
                  System.out.println(callstaken);
                } else {
                  String callstaken =
                      "CallsTaken" + index + "-" + membercount + ": "
                          + membermatcher.group();
                  buf.append(callstaken + "\n");
                  takencalls = true;
                  System.out.println(callstaken);
                }
              } else if (takencalls) {
                if (membermatcherindex == 8) {
                  String lastcall = "LastCall"
                      + index + "-" + membercount + ": "
                      + membermatcher.group();
                  buf.append(lastcall + "\n");
                  System.out.println(lastcall);
                }
              }
              membermatcherindex++;
            }
            membercount++;
            membermatcherindex = 0;
          }
        } else if (!callersdone) {
          // matches() needs the whole line to end in "no callers", in any letter case.
          if (line.matches("(?i).*no callers")) {
            String callers = "Callers" + index + ": " + "None";
            buf.append(callers + "\n");
            System.out.println(callers);
            callersdone = true;
          } else {
            // Caller text is tokenised after trimming: token 0 is the index minus two trailing
            // characters ("1. " gives "1"), token 1 the channel and token 3 the wait time.
            pattern = Pattern.compile("\\s{6}.*");
            matcher = pattern.matcher(line);
            while (matcher.find()) {
              pattern = Pattern.compile("\\S+?\\s");
              submatcher = pattern.matcher(matcher.group().trim());
              while (submatcher.find()) {
                if (callermatcherindex == 0) {
                  String callerindex = "Callerindex"
                      + index
                      + "-"
                      + callercount
                      + ": "
                      + submatcher.group().substring(0,
                          submatcher.group().length() - 2);
                  buf.append(callerindex + "\n");
                  System.out.println(callerindex);
                } else if (callermatcherindex == 1) {
                  String channel = "Channel"
                      + index + "-" + callercount + ": " + submatcher.group();
                  buf.append(channel + "\n");
                  System.out.println(channel);
                } else if (callermatcherindex == 3) {
                  String waittime = "Waittime"
                      + index
                      + "-"
                      + callercount
                      + ": "
                      + submatcher.group().substring(0,
                          submatcher.group().length() - 2);
                  buf.append(waittime + "\n");
                  System.out.println(waittime);
                } else if (callermatcherindex >= 4) {
                  // Replacing submatcher ends the inner loop, the same way the SLWithin step ends
                  // the summary loop.
                  submatcher.reset();
                  callermatcherindex = 0;
                  pattern = Pattern.compile("\\S+$");
                  submatcher = pattern.matcher(matcher.group().trim());
                  while (submatcher.find()) {
                    String priority = "Priority" + index
                        + "-" + callercount
                        + ": " + submatcher.group().substring(0,
                            submatcher.group().length() - 1);
                    buf.append(priority + "\n");
                    System.out.println(priority);
                  }
                }
                callermatcherindex++;
              }
            }
            // callercount rises for every line reaching this branch except a "no callers" line,
            // whether or not it matched.
            callermatcherindex = 0;
            callercount++;
          }
        }
      }
      lastline = line;
    }
  }
}
