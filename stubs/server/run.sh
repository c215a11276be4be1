#!/usr/bin/env bash
# Starts the stand-in backend (not the real service). Usage: run.sh [port] [dataFile]
set -euo pipefail
jar="${GSON_JAR:-$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar}"
if [ ! -f "$jar" ]; then
  echo "gson jar not found: $jar (set GSON_JAR or run: mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.10.1)" >&2
  exit 1
fi
exec java -cp "$jar" "$(dirname "$0")/BackendServer.java" "$@"
