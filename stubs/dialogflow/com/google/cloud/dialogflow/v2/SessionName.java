/*
 * Stand-in for Dialogflow's SessionName (com.google.cloud.dialogflow.v2.SessionName): the resource
 * name of one chat session,
 * projects/{project}/agent/sessions/{session}.
 */
package com.google.cloud.dialogflow.v2;

public final class SessionName {

    private final String project;
    private final String session;

    private SessionName(String project, String session) {
        if (project == null || project.isEmpty() || session == null || session.isEmpty()) {
            throw new IllegalArgumentException("project and session are required");
        }
        this.project = project;
        this.session = session;
    }

    public static SessionName of(String project, String session) {
        return new SessionName(project, session);
    }

    /** The name's parts, or IllegalArgumentException for a string of another form. */
    public static SessionName parse(String formattedString) {
        // Null or empty input throws IllegalArgumentException here; the generated SessionName
        // throws NullPointerException on null and returns null for an empty string.
        String[] parts = formattedString == null ? new String[0] : formattedString.split("/");
        if (parts.length != 5 || !parts[0].equals("projects") || !parts[2].equals("agent") || !parts[3].equals("sessions")) {
            throw new IllegalArgumentException("not a session name: " + formattedString);
        }
        return new SessionName(parts[1], parts[4]);
    }

    public String getProject() {
        return project;
    }

    public String getSession() {
        return session;
    }

    @Override
    public String toString() {
        return "projects/" + project + "/agent/sessions/" + session;
    }
}
