#!/usr/bin/env bash
# Compiles the whole tree (src/main/java, stubs/ and the generated R) with no excludes and lists every
# error per file: target/all-errors.txt (javac's output) and target/errors-per-file.txt (count, file).
# usage: bash scripts/compile-all.sh [build dir]
set -uo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
T=${1:-$BASE/target}
mvn -q -B -f "$BASE/pom.xml" -Dbuild.dir="$T" generate-sources dependency:build-classpath \
    -Dmdep.outputFile="$T/compile-classpath.txt" -Dmdep.includeScope=compile || exit 1
find "$BASE/src/main/java" "$BASE/stubs" "$T/generated-sources/r" -name '*.java' 2>/dev/null > "$T/all-sources.txt"
rm -rf "$T/all-classes" && mkdir -p "$T/all-classes"
javac -d "$T/all-classes" -proc:none --release 8 -encoding UTF-8 -nowarn -Xmaxerrs 1000000 -Xmaxwarns 0 \
    -XDshould-stop.ifError=FLOW -cp "$T/classes:$(cat "$T/compile-classpath.txt")" \
    @"$T/all-sources.txt" > "$T/all-errors.txt" 2>&1
grep -oE "^$BASE/[^:]+\.java:[0-9]+: error" "$T/all-errors.txt" | sed -E "s#^$BASE/##; s#:[0-9]+: error##" \
    | sort | uniq -c | sort -rn > "$T/errors-per-file.txt"
echo "$(awk '{n+=$1} END {print n+0}' "$T/errors-per-file.txt") errors in $(wc -l < "$T/errors-per-file.txt") files" \
    "(per file: $T/errors-per-file.txt, all: $T/all-errors.txt)"
