#!/usr/bin/env bash
# Starts the app as its host here runs it: MainActivity under Robolectric against the store API
# stand-in (stubs/store-server, started on a free local port), until the splash has moved on. Prints
# the screen reached and saves a screenshot of it to target/start-screen.png.
# Build first (mvn -B test-compile, or mvn -B test); extra Maven options may follow.
cd "$(dirname "$0")/.." && exec mvn -B -q surefire:test -Dtest=start.StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -DtrimStackTrace=false -Dsurefire.useFile=false "$@"
