// Stand-in for the ad library: event data.
package client;

public class EventData {
}
