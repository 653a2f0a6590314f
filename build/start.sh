#!/usr/bin/env bash
# Starts the app in its host here, Robolectric, against the stand-in backend (see StartApp):
# builds, then runs; commands for the screen come from standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt \
  -Dmdep.includeScope=test < /dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" "$@" com.tellenor.jdelivery.StartApp
