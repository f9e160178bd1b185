package com.belvivio.app.Model;

/**
 * Reply of getPersonalRecords. Nothing calls that endpoint, so no member is read.
 */
public class GetPersonalRecordsResponse {
}
