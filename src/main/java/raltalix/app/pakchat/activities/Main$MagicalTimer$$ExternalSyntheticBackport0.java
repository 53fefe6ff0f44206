/*
 * Declares an empty final class with no fields, methods or body.
 */
package raltalix.app.pakchat.activities;

public final class Main$MagicalTimer$$ExternalSyntheticBackport0 {
}
