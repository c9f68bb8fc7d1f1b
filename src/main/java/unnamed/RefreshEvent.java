/*
 * Empty event type; its class alone is what identifies the event.
 */
package unnamed;

public class RefreshEvent {
}
