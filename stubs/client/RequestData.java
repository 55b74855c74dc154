// Stand-in for the ad library: request data.
package client;

public class RequestData {
}
