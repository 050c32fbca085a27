package com.microsoft.clarity;

/** Stand-in for Microsoft Clarity's config (the library is not served): it holds the project id. */
public final class ClarityConfig {
    public final String projectId;

    public ClarityConfig(String projectId) {
        this.projectId = projectId;
    }
}
