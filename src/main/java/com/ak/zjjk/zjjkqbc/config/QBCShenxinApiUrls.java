package com.ak.zjjk.zjjkqbc.config;

public class QBCShenxinApiUrls implements QBCApiUrls {
    @Override
    public String h5Url() {
        // A fixed address and port, regardless of app type.
        return "https://203.0.113.10:12191/#";
    }

    @Override
    public String microservicesUrl() {
        return "https://203.0.113.10:30261";
    }

    @Override
    public String ubaUrl() {
        // Uses the shared dev UBA host.
        return "https://dev-uba.clinicplatform.example";
    }
}
