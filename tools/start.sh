#!/usr/bin/env bash
# Starts the app: the store API stand-in on a free port, then MainActivity under Robolectric
# (start.StartApp), which prints the screen reached after the splash and saves a screenshot of it.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false
