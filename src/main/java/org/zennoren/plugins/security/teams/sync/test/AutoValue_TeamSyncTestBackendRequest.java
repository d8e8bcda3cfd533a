/*
 * Immutable implementation of TeamSyncTestBackendRequest holding an optional auth service backend
 * id plus an auth service backend and a team sync backend configuration. Values are collected by
 * the nested Builder, whose build method is the only caller of the private constructor. The
 * Builder rejects null configurations when they are set and rejects unset ones at build time, so
 * instances never hold null fields. The accessors carry the snake_case JSON property names, and
 * equals and hashCode compare all three values.
 */
package org.zennoren.plugins.security.teams.sync.test;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Optional;

import javax.annotation.Nullable;

import org.zennoren.plugins.security.teams.sync.TeamSyncBackendDTO;
import org.zennoren.security.authservice.AuthServiceBackendDTO;

final class AutoValue_TeamSyncTestBackendRequest extends TeamSyncTestBackendRequest {

  /**
   * Never null: the builder starts it as Optional.empty() and wraps setter input with ofNullable,
   * so a missing id is an empty Optional.
   */
  private final Optional<String> authServiceBackendId;

  private final AuthServiceBackendDTO authServiceBackendConfiguration;

  private final TeamSyncBackendDTO teamSyncBackendConfiguration;

  /**
   * Performs no checks itself; it relies on Builder.build having verified that both configurations
   * are present.
   */
  private AutoValue_TeamSyncTestBackendRequest(
      Optional<String> authServiceBackendId,
      AuthServiceBackendDTO authServiceBackendConfiguration,
      TeamSyncBackendDTO teamSyncBackendConfiguration) {
    this.authServiceBackendId = authServiceBackendId;
    this.authServiceBackendConfiguration = authServiceBackendConfiguration;
    this.teamSyncBackendConfiguration = teamSyncBackendConfiguration;
  }

  @JsonProperty(value = "auth_service_backend_id")
  @Override
  public Optional<String> authServiceBackendId() {
    return authServiceBackendId;
  }

  @JsonProperty(value = "auth_service_backend_configuration")
  @Override
  public AuthServiceBackendDTO authServiceBackendConfiguration() {
    return authServiceBackendConfiguration;
  }

  @JsonProperty(value = "team_sync_backend_configuration")
  @Override
  public TeamSyncBackendDTO teamSyncBackendConfiguration() {
    return teamSyncBackendConfiguration;
  }

  @Override
  public String toString() {
    return "TeamSyncTestBackendRequest{"
        + "authServiceBackendId=" + authServiceBackendId + ", "
        + "authServiceBackendConfiguration=" + authServiceBackendConfiguration + ", "
        + "teamSyncBackendConfiguration=" + teamSyncBackendConfiguration
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TeamSyncTestBackendRequest is compared through its accessors, not only this class, so
    // another implementation with equal values counts as equal; the fields here are never null, so
    // calling equals on them cannot throw.
    if (o instanceof TeamSyncTestBackendRequest) {
      TeamSyncTestBackendRequest that = (TeamSyncTestBackendRequest) o;
      return this.authServiceBackendId.equals(that.authServiceBackendId())
          && this.authServiceBackendConfiguration.equals(that.authServiceBackendConfiguration())
          && this.teamSyncBackendConfiguration.equals(that.teamSyncBackendConfiguration());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in declared order the running value is multiplied by 1000003 and then XORed
    // with that field's hash, with int overflow wrapping; for field hashes a, b, c the result is
    // ((((1000003 ^ a) * 1000003) ^ b) * 1000003) ^ c, so field order affects the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= authServiceBackendId.hashCode();
    h$ *= 1000003;
    h$ ^= authServiceBackendConfiguration.hashCode();
    h$ *= 1000003;
    h$ ^= teamSyncBackendConfiguration.hashCode();
    return h$;
  }

  static final class Builder extends TeamSyncTestBackendRequest.Builder {
    private Optional<String> authServiceBackendId = Optional.empty();
    private AuthServiceBackendDTO authServiceBackendConfiguration;
    private TeamSyncBackendDTO teamSyncBackendConfiguration;
    Builder() {
    }
    @Override
    public TeamSyncTestBackendRequest.Builder authServiceBackendId(@Nullable String authServiceBackendId) {
      // Unlike the two configuration setters, a null id is accepted and stored as an empty
      // Optional.
      this.authServiceBackendId = Optional.ofNullable(authServiceBackendId);
      return this;
    }
    @Override
    public TeamSyncTestBackendRequest.Builder authServiceBackendConfiguration(AuthServiceBackendDTO authServiceBackendConfiguration) {
      // Failing here reports a null configuration at the call that supplied it rather than later
      // at build.
      if (authServiceBackendConfiguration == null) {
        throw new NullPointerException("Null authServiceBackendConfiguration");
      }
      this.authServiceBackendConfiguration = authServiceBackendConfiguration;
      return this;
    }
    @Override
    public TeamSyncTestBackendRequest.Builder teamSyncBackendConfiguration(TeamSyncBackendDTO teamSyncBackendConfiguration) {
      if (teamSyncBackendConfiguration == null) {
        throw new NullPointerException("Null teamSyncBackendConfiguration");
      }
      this.teamSyncBackendConfiguration = teamSyncBackendConfiguration;
      return this;
    }
    @Override
    public TeamSyncTestBackendRequest build() {
      // Each unset required property is appended with a leading space; with both unset the message
      // ends "Missing required properties: authServiceBackendConfiguration
      // teamSyncBackendConfiguration".
      String missing = "";
      // This check is needed because the setter null checks only run if the setters are called at
      // all.
      if (authServiceBackendConfiguration == null) {
        missing += " authServiceBackendConfiguration";
      }
      if (teamSyncBackendConfiguration == null) {
        missing += " teamSyncBackendConfiguration";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TeamSyncTestBackendRequest(
          this.authServiceBackendId,
          this.authServiceBackendConfiguration,
          this.teamSyncBackendConfiguration);
    }
  }

}
