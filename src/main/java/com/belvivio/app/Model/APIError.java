package com.belvivio.app.Model;

/**
 * Posted on the event bus when a reply reports "member.error.session.unactive";
 * MainActivity.onErrorEvent then asks the user to log in again. It carries no data.
 */
public class APIError {
}
