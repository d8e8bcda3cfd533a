/*
 * Immutable auth service backend record holding just its id, serialized as "id" and built through
 * AutoValue.
 */
package org.zennoren.security.authservice;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AuthServiceBackendDTO {

    @JsonProperty("id")
    public abstract String id();

    public static Builder builder() {
        return new AutoValue_AuthServiceBackendDTO.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * Not nullable, so passing null throws at once and build fails if id was never set.
         */
        public abstract Builder id(String id);

        public abstract AuthServiceBackendDTO build();
    }
}
